/*
 * Adds HTTP Link headers for first, previous, next and last pages to a servlet response, based on
 * an offset, a page size and a total record count. A caller creates the parser with the response
 * and creates a PaginationInfo through it, since that is an inner class. It then calls
 * addLinkHeaders with a UriBuilder for the collection. Each link clones that builder and appends
 * limit and offset query parameters, leaving the caller's builder unchanged. Without a response,
 * no headers are written. maxLimit is stored and exposed but is not read by addLinkHeaders.
 */
package com.selnenia.asm.rest.common.util;

import com.selnenia.asm.rest.common.RestCommonMessages;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.asm.rest.common.model.Link;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.core.UriInfo;

/**
 * This class is a utility for parsing
 * pagination inputs in to {@link PaginationInfo} object
 * <p>
 * Pagination inputs( &limit=10 &offset=20) are set as HTTP
 * query parameters
 * </p>
 */
public class PaginationParamParser{

    //Global Max Limit
    private int maxLimit = 50;
    //Http response object
    private HttpServletResponse servletResponse =  null;


    /**
     * Constructor to initiate the class object
     */
    public PaginationParamParser(){

    }
    /**
     * Initiate the PaginationParamParser and updates the
     * servletResponse object
     * @param servletRequest
     *        Http Servlet Request containing associated headers data
     * @param servletResponse
     *        Http Servlet response
     * @param headers
     *        Http headers
     * @param uriInfo
     *        Uri info
     */
    public PaginationParamParser(HttpServletRequest servletRequest, HttpServletResponse servletResponse,HttpHeaders headers, UriInfo uriInfo) {
        // Only the response is kept; the request, headers and URI info are ignored.
        this.servletResponse = servletResponse;
    }

    /**
     * Initiate the PaginationParamParser and updates the servletResponse object
     * @param servletResponse
     */
    public PaginationParamParser(HttpServletResponse servletResponse){
        this.servletResponse = servletResponse;
    }

    /**
     * Get the  Maximum limit
     * @return
     */
    public int getMaxLimit() {
        return maxLimit;
    }

    /**
     * Set the maximum limit
     * @param Max_Limit
     *        Maximum number of records
     */
    public void setMaxLimit(int Max_Limit) {
        // Stored without any range check.
        this.maxLimit = Max_Limit;
    }

    /**
     * Add Link headers to response header
     * @param paginationInfo
     *               Pagination Info
     * @param  linkBuilder
     *               Link Builder
     *  Creates the Http Hearders "Link" with "rel" as "firstpage", "lastpage", "nextpage" and "Previous"
     *  with meaningful titles and adds to "servletResponse" HTTP Header
     */
    public void addLinkHeaders(PaginationInfo paginationInfo,UriBuilder linkBuilder) throws WebApplicationException {

        UriBuilder newBuilder = null;
        int offSet     = paginationInfo.getOffset();
        int limit      = paginationInfo.getLimit();
        int ntotalrecs = paginationInfo.getTotalRecords();

        // Returns before validation, so bad offsets or limits raise no error when no response is
        // set.
        if (servletResponse == null){
            return;
        }

        // For offset 20 and limit 10, the next page starts at 30.
        int nextOffset = offSet + limit;
        // -1 means there is no previous page, which is the case at offset 0.
        int prevOffset = -1;

        if(offSet >0){
            // Held at 0 when the offset is below the limit, such as offset 5 with limit 10;
            // then the previous page is the first page.
            prevOffset = Math.max(0, offSet-limit);
        }

        // An offset equal to the total is allowed, but one past it is rejected with 400 before any
        // header is added.
        if((offSet > ntotalrecs) || (offSet < 0)){
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, RestCommonMessages.invalidoffSet(offSet));
        }
        else if(limit < 1){
            // Rejecting limits below 1 also keeps the division by limit below from failing.
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, RestCommonMessages.invalidLimit(limit));
        }
        else {
            // When everything fits on one page, no links are written at all.
            if (ntotalrecs > limit ) {

                if (prevOffset >= 0){
                    if (prevOffset != 0){
                        // Previous page is not the first page: "First" carries only limit, and
                        // "Previous" adds the offset. For offset 20 and limit 10, these are
                        // ?limit=10 and ?limit=10&offset=10.
                        newBuilder = linkBuilder.clone().queryParam("limit", limit);
                        Link Link_first = new Link("First Page", newBuilder.build().toString(), Link.RelationType.FIRST);
                        servletResponse.addHeader("Link", RestUtil.toLinkHeaderString(Link_first));

                        newBuilder = linkBuilder.clone().queryParam("limit", limit).queryParam("offset", prevOffset);
                        Link Link_prev = new Link("Previous Page", newBuilder.build().toString(), Link.RelationType.PREV);
                        servletResponse.addHeader("Link", RestUtil.toLinkHeaderString(Link_prev));
                    }
                    else{
                        // Offset is at most limit, so the previous page is the first page; only a
                        // "First" link with offset=0 is written.
                        newBuilder = linkBuilder.clone().queryParam("limit", limit).queryParam("offset", prevOffset);
                        Link Link_first = new Link("First Page", newBuilder.build().toString(), Link.RelationType.FIRST);
                        servletResponse.addHeader("Link", RestUtil.toLinkHeaderString(Link_first));
                    }
                }

                //Last Page
                int lastpage = ntotalrecs / limit;
                int lastpageoffset = lastpage * limit;
                // When the records fill whole pages, the last page starts one page earlier
                if (lastpageoffset == ntotalrecs) {
                    lastpageoffset -= limit;
                }

                //add last page only if the next offset is less than the actual number of records
                if(nextOffset < ntotalrecs) {
                    // Next is written only when the page after it is not the last page and more
                    // records follow. For a total of 45, limit 10 and offset 0, next is 10 (10+10
                    // < 45), and the last link below points to 40.
                    if (lastpageoffset != nextOffset) {
                        //Next Page
                        if (lastpage > 1) {
                            if((nextOffset+limit)<ntotalrecs){
                                newBuilder = linkBuilder.clone().queryParam("limit", limit).queryParam("offset", nextOffset);
                                Link Link_next = new Link("Next Page", newBuilder.build().toString(), Link.RelationType.NEXT);
                                servletResponse.addHeader("Link", RestUtil.toLinkHeaderString(Link_next));
                            }
                        }
                    }

                    // Applies when the total is above limit but below twice limit, for example 15
                    // with limit 10, so the only later page starts at nextOffset (10).
                    if (lastpage == 1) {
                        newBuilder = linkBuilder.clone().queryParam("limit", limit).queryParam("offset", nextOffset);
                        Link Link_last = new Link("Last Page", newBuilder.build().toString(), Link.RelationType.LAST);
                        servletResponse.addHeader("Link", RestUtil.toLinkHeaderString(Link_last));
                    } else if ((nextOffset + limit) == ntotalrecs) {
                        newBuilder = linkBuilder.clone().queryParam("limit", limit).queryParam("offset", nextOffset);
                        Link Link_last = new Link("Last Page", newBuilder.build().toString(), Link.RelationType.LAST);
                        servletResponse.addHeader("Link", RestUtil.toLinkHeaderString(Link_last));
                    } else {
                        // General case: last points at the computed start of the final page.
                        newBuilder = linkBuilder.clone().queryParam("limit", limit).queryParam("offset", lastpageoffset);
                        Link Link_last = new Link("Last Page", newBuilder.build().toString(), Link.RelationType.LAST);
                        servletResponse.addHeader("Link", RestUtil.toLinkHeaderString(Link_last));
                    }
                }
            }
        }
    }

    /**
     * This class models the pagination information required for the REST service to
     * be able to add the required Links and paginate the list properly.
     */
    public class PaginationInfo{
        //Input Limit
        private int limit;
        //Offset of the required resource
        private int offset;
        //Total number of records
        private int totalRecords;


        public PaginationInfo() {
            super();
        }

        /**
         * Leaves totalRecords at 0, which must be set before addLinkHeaders; otherwise any
         * positive offset is rejected as past the end, and no links are built.
         */
        public PaginationInfo(int offset, int limit) {
            this.limit = limit;
            this.offset = offset;
        }

        /**
         * Parameter order is offset first, then limit, then total.
         */
        public PaginationInfo(int offset, int limit, int ntotalrecords) {
            this.limit = limit;
            this.offset = offset;
            this.totalRecords = ntotalrecords;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int ntotalRecords) {
            this.totalRecords = ntotalRecords;
        }
    }

}
