package com.selnenia.asm.asmcore.asmmanager.client.util;

import com.selnenia.pfxm.springboot.helpers.util.RestUtil;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Helpers for service templates and the other JSON data of the manager.
 */
public final class ServiceTemplateClientUtil {

    private ServiceTemplateClientUtil() {
    }

    /**
     * @return a JSON mapper that reads and writes the manager's data as its REST endpoints do:
     *         Jackson and JAXB annotations, unknown properties ignored, dates as text
     */
    public static ObjectMapper buildObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();
        RestUtil.configureObjectMapperForLegacyData(mapper);
        return mapper;
    }
}
