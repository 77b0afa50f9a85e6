package com.selnenia.asm.asmcore.asmmanager.client.volumes;

import java.io.Serializable;

/**
 * The paging of a list response (see {@link PageableList}): how many items there are and match,
 * and the links to the first, next and last page.
 */
public class Paging implements Serializable {
    private static final long serialVersionUID = 1L;

    private long total_matching_instances;
    private int total_instances;
    private String first;
    private String next;
    private String last;

    public long getTotal_matching_instances() {
        return total_matching_instances;
    }

    public void setTotal_matching_instances(long total_matching_instances) {
        this.total_matching_instances = total_matching_instances;
    }

    public int getTotal_instances() {
        return total_instances;
    }

    public void setTotal_instances(int total_instances) {
        this.total_instances = total_instances;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }
}
