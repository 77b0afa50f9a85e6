/*
 * Holds paging and sorting parameters for a listing: a start offset, a page size, a sort direction
 * and one of three sortable columns. Callers fill it through the setters and then call validate,
 * which accepts only a non-null object whose offset is zero or more and whose limit is above zero;
 * ascending and sortBy are not checked.
 */
package com.selnenia.pg.orion.security.credential.view;

@Deprecated
public class Pagination {
    public static enum SortColumns {
        ID("id"),
        LABEL("label"),
        USERNAME("username");

        private String columnName;

        private SortColumns(String colName)
        {
            columnName = colName;
        }

        public String getColumnName()
        {
            return columnName;
        }

        /**
         * Enum constants are single shared instances, so changing the column name here changes it
         * for every user of that constant.
         */
        public void setColumnName(String colName)
        {
            columnName = colName;
        }
    }

    protected int offset;
    protected int limit;
    protected boolean ascending;
    protected SortColumns sortBy;

    public int getOffset()
    {
        return offset;
    }

    public void setOffset(int value)
    {
        offset = value;
    }

    public int getLimit()
    {
        return limit;
    }

    public void setLimit(int value)
    {
        limit = value;
    }

    public boolean isAscending()
    {
        return ascending;
    }

    public void setAscending(boolean ascending)
    {
        this.ascending = ascending;
    }

    public SortColumns getSortBy()
    {
        return sortBy;
    }

    public void setSortBy(SortColumns sortBy)
    {
        this.sortBy = sortBy;
    }

    /**
     * Returns false for null instead of throwing; for example offset 0 with limit 10 passes, while
     * limit 0 fails.
     */
    public static boolean validate(Pagination pagination)
    {
        return pagination != null
            && pagination.getOffset() >= 0
            && pagination.getLimit() > 0;
    }

    public boolean validate()
    {
        return validate(this);
    }
}
