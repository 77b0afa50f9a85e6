package com.selnenia.pg.orion.common.utilities;

import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;

import java.nio.ByteBuffer;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;

/**
 * Utilities related to generating different kinds of hashes.
 */

public final class HashUtils {
	private HashUtils(){}
	
	// Non-cryptographic 128-bit murmur3 hash function.
	private static HashFunction hashFunc = Hashing.murmur3_128();

	/**
	 * Hash a string using a non-cryptographic hash function and output to a byte array
	 */
	public static byte[] hashToBytes(String s) {
		HashCode hashCode = hashFunc.newHasher().putUnencodedChars(s).hash();
		return hashCode.asBytes();
	}

	/**
	 * Hash a string using a non-cryptographic hash function and output to a base 64 string
	 */
	public static String hashToBase64(String s) {
		byte[] bytes = hashToBytes(s);
		return Base64.encodeBase64URLSafeString(bytes);
	}

	/**
	 * Hash a string using a non-cryptographic hash function and output to a hex string
	 */
	public static String hashToHex(String s) {
		HashCode hashCode = hashFunc.newHasher().putUnencodedChars(s).hash();
		return hashCode.toString();
	}

    public static String toBase64(byte[] bytes) {
        return Base64.encodeBase64URLSafeString(bytes);
    }

    /**
     * Generates a random UUID encoded as a URL-safe base 64 string.
     */
    public static String getBase64GUID() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer buf = ByteBuffer.allocate(16);
        buf.putLong(uuid.getMostSignificantBits());
        buf.putLong(uuid.getLeastSignificantBits());

        byte[] bytes = buf.array();
        return HashUtils.toBase64(bytes);
    }
}
