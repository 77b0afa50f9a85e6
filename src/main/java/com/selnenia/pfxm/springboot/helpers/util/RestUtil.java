package com.selnenia.pfxm.springboot.helpers.util;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.introspect.AnnotationIntrospectorPair;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;
import com.fasterxml.jackson.module.jaxb.JaxbAnnotationIntrospector;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class RestUtil {
   private RestUtil() {
      // static class - cannot create instances
   }

   /**
    * Add uri template variables to queryString, so the caller can make a full uri with all the variables
    * @param filter array of filters
    * @param uriVariables query parameters added to end of URL
    * @return the query string with uri template placeholders
    */
   public static String prepareQueryString(final String[] filter, final Map<String, Object> uriVariables) {
      return prepareQueryString(filter, uriVariables, true);
   }

   /**
    * Add uri template variables to queryString, so the caller can make a full uri with all the variables
    * @param filter array of filters
    * @param uriVariables query parameters added to end of URL
    * @param withPagination whether to add pagination params or not
    * @return the query string with uri template placeholders
    */
   public static String prepareQueryString(final String[] filter, final Map<String, Object> uriVariables, boolean withPagination) {
      // populate the default pagination parameters if not present
      if (withPagination) {
         uriVariables.putIfAbsent("sort", null);
         uriVariables.putIfAbsent("offset", 0);
         uriVariables.putIfAbsent("limit", 50);
      }

      StringBuilder queryString = new StringBuilder("?");

      // add in the other params - assumes already escaped
      for (String key : uriVariables.keySet()) {
         if (queryString.length() > 2) {
            queryString.append("&");
         }
         queryString.append(key);
         queryString.append("={");
         queryString.append(key);
         queryString.append("}");
      }

      if (filter != null && filter.length > 0) {
         AtomicInteger i = new AtomicInteger();
         i.set(0);

         Arrays.asList(filter).forEach(f -> {
            uriVariables.put("filter" + i.get(), f);
            queryString.append("&filter");
            queryString.append("=");
            queryString.append("{filter");
            queryString.append(i.get());
            queryString.append("}");
            i.set(i.get() + 1);
         });
      }
      return queryString.toString();
   }

   /**
    * Apply appropriate object mapper settings to restTemplates and associated messageConverters deal with
    * old data fields and also jaxb annotations
    * @param restTemplate the restTemplate which to configure
    * @param withJaxb whether to add jaxb annotation support
    */
   public static void configureTemplateForLegacyData(final RestTemplate restTemplate, final boolean withJaxb) {
      restTemplate.getMessageConverters().stream()
              .filter(converter -> converter instanceof MappingJackson2HttpMessageConverter)
              .forEach(converter -> {
                 final ObjectMapper objectMapper = ((MappingJackson2HttpMessageConverter) converter).getObjectMapper();
                 configureObjectMapperForLegacyData(objectMapper, withJaxb);
              });
   }

   /**
    * Add all the annotations and deser features to support old data fields
    * @param objectMapper the mapper to configure
    */
   public static void configureObjectMapperForLegacyData(final ObjectMapper objectMapper) {
      configureObjectMapperForLegacyData(objectMapper, true);
   }

   /**
    * Add all the annotations and deser features to support old data fields
    * @param objectMapper the mapper to configure
    * @param withJaxb whether to add jaxb annotation support
    */
   public static void configureObjectMapperForLegacyData(final ObjectMapper objectMapper, final boolean withJaxb) {
      // adding jaxb annotations to the Jackson parser
      if (withJaxb) {
         AnnotationIntrospector ai = new AnnotationIntrospectorPair(new JacksonAnnotationIntrospector(),
                 new JaxbAnnotationIntrospector(objectMapper.getTypeFactory()));
         objectMapper.setAnnotationIntrospector(ai);
      } else {
         objectMapper.setAnnotationIntrospector(new JacksonAnnotationIntrospector());
      }

      // debugging ease - make the output json pretty print
      objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
      // for deserialization, processor needs to ignore unknown fields from archive/old data
      objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

      // allow matches even when cases don't match
      objectMapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);
      // write dates as formatted strings, not as timestamps
      objectMapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
      objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
   }
}
