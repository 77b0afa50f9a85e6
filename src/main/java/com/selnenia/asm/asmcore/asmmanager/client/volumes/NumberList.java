/*
 * Holds a list of integers as a paged XML response and hands them out one at a time from the
 * front.
 */
package com.selnenia.asm.asmcore.asmmanager.client.volumes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.collections.CollectionUtils;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "NumberList")
public class NumberList extends PageableList implements Serializable {
    @XmlElement(name = "Numbers")
    protected List<Integer> numbers = new ArrayList<>();

    private static final long serialVersionUID = 101L;

    public List<Integer> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<Integer> numbers) {
        this.numbers = numbers;
    }

    /**
     * Returns and removes the first element, or returns null when the list is null or empty.
     * remove(Object) drops the first equal value, which is that same front entry. For example, [3,
     * 5, 3] returns 3 and leaves [5, 3].
     */
    public Integer getNext() {
        Integer next = null;
        if (CollectionUtils.isNotEmpty(numbers)) {
            next = numbers.get(0);
            numbers.remove(next);
        }
        return next;
    }
}
