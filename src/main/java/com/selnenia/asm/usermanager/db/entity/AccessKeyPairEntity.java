package com.selnenia.asm.usermanager.db.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The API key pair of one user: the API key that a signed request names and the API secret the
 * request is signed with. The secret is kept as it is, because the signature of each request is
 * recomputed from it.
 */
@Entity
@Table(name = "user_key_pairs")
public class AccessKeyPairEntity implements Serializable {
    private static final long serialVersionUID = -2409795161378066412L;

    /** The id of the user the pair belongs to. */
    @Id
    @Column(name = "user_seq_id", nullable = false)
    private long userSeqId;

    @Column(name = "api_key", nullable = false, unique = true)
    private String apiKey;

    @Column(name = "api_secret", nullable = false)
    private String apiSecret;

    public long getUserSeqId() {
        return userSeqId;
    }

    public void setUserSeqId(long userSeqId) {
        this.userSeqId = userSeqId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public void setApiSecret(String apiSecret) {
        this.apiSecret = apiSecret;
    }
}
