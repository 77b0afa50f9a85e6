package com.selnenia.asm.asmcore.asmmanager.client.util;

import java.util.Objects;

/**
 * Three values kept together: left, middle and right.
 *
 * @param <L> the type of the left value
 * @param <M> the type of the middle value
 * @param <R> the type of the right value
 */
public class ASMTriple<L, M, R> {
    private L left;
    private M middle;
    private R right;

    public L getLeft() {
        return left;
    }

    public void setLeft(L left) {
        this.left = left;
    }

    public M getMiddle() {
        return middle;
    }

    public void setMiddle(M middle) {
        this.middle = middle;
    }

    public R getRight() {
        return right;
    }

    public void setRight(R right) {
        this.right = right;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ASMTriple)) {
            return false;
        }
        ASMTriple<?, ?, ?> that = (ASMTriple<?, ?, ?>) o;
        return Objects.equals(left, that.left) && Objects.equals(middle, that.middle) && Objects.equals(right, that.right);
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, middle, right);
    }

    @Override
    public String toString() {
        return "(" + left + ", " + middle + ", " + right + ")";
    }
}
