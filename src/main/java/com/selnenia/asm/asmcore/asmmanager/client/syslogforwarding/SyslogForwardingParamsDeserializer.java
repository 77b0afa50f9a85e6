/*
 * Reads a JSON object, takes the array under its "response_json" key and binds each element to a
 * SyslogForwardingParams, wrapping the result in a SyslogForwardingParamsList; other keys of the
 * object are ignored.
 */
package com.selnenia.asm.asmcore.asmmanager.client.syslogforwarding;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.List;

public class SyslogForwardingParamsDeserializer extends StdDeserializer<SyslogForwardingParamsList> {

    public SyslogForwardingParamsDeserializer(){
        this(null);
    }

    public SyslogForwardingParamsDeserializer(Class<?> vc) {
        super(vc);
    }

    @Override
    public SyslogForwardingParamsList deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        // The whole input is read as a tree first so the wrapper key can be picked out before
        // typed binding.
        JsonNode node = jp.getCodec().readTree(jp);
        ObjectMapper mapper = new ObjectMapper();
        // The anonymous TypeReference keeps the element type at runtime so Jackson builds
        // SyslogForwardingParams objects rather than maps.
        List<SyslogForwardingParams> syslogForwardingParamsList = mapper.readerFor(new TypeReference<List<SyslogForwardingParams>>() {
        }).readValue(node.get("response_json"));
        return new SyslogForwardingParamsList(syslogForwardingParamsList);
    }
}
