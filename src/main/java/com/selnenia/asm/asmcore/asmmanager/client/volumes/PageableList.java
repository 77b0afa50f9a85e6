package com.selnenia.asm.asmcore.asmmanager.client.volumes;

/**
 * Base class for paginated list responses
 */
public class PageableList {

    Paging paging;

    public Paging getPaging() {
        return paging;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }
}
