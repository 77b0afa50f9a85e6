/*
 * Turns a cabinet device's JSON object into an IpiCabinet by pulling each value out of the parsed
 * tree under the device's own key names and passing it to the full constructor. The JSON keys,
 * such as sysName, model_number and door_status, differ from IpiCabinet's field names, so binding
 * by field name would not match them. Each value is looked up by key, so the order of keys in the
 * input does not matter.
 */
package com.selnenia.asm.asmcore.asmmanager.client.ipicabinet;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ipi.IpiDoorStatus;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ipi.IpiHumidity;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ipi.IpiRelay;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ipi.IpiTemperature;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.List;

public class IpiCabinetDeserializer extends StdDeserializer<IpiCabinet>
{
    /**
     * The no-arg form passes a null handled type to StdDeserializer.
     */
    public IpiCabinetDeserializer()
    {
        this(null);
    }

    public IpiCabinetDeserializer(Class<?> vc)
    {
        super(vc);
    }

    @Override
    public IpiCabinet deserialize(JsonParser jp, DeserializationContext ctxt)
            throws IOException
    {
        // Reads the whole object into a tree first, so that fields can be fetched by key in any
        // order.
        JsonNode node = (JsonNode) jp.getCodec().readTree(jp);
        // A fresh default ObjectMapper converts each subtree, so features configured on the mapper
        // that invoked this deserializer do not apply to the nested strings and reading lists.
        ObjectMapper mapper = new ObjectMapper();

        // Each device key maps to one constructor argument; a renamed device key must be changed
        // here, not in IpiCabinet's annotations.
        String systemName = mapper.readerFor(new TypeReference<String>(){}).readValue(node.get("sysName"));
        String systemDescr = mapper.readerFor(new TypeReference<String>(){}).readValue(node.get("sysDescr"));
        String modelNumber = mapper.readerFor(new TypeReference<String>(){}).readValue(node.get("model_number"));
        String systemContact = mapper.readerFor(new TypeReference<String>(){}).readValue(node.get("sysContact"));
        String systemLocation = mapper.readerFor(new TypeReference<String>(){}).readValue(node.get("sysLocation"));
        String serialNumber = mapper.readerFor(new TypeReference<String>(){}).readValue(node.get("serial_number"));
        String macAddress = mapper.readerFor(new TypeReference<String>(){}).readValue(node.get("mac_address"));
        String version = mapper.readerFor(new TypeReference<String>(){}).readValue(node.get("firmwareVersion"));
        // Reading lists are bound element by element into the discovery model types, and the
        // resulting lists go straight into the cabinet in place of the empty lists the no-arg
        // constructor would create.
        List<IpiTemperature> ipiTemperaturesList = mapper.readerFor(new TypeReference<List<IpiTemperature>>(){}).readValue(node.get("temperature"));
        List<IpiHumidity> ipiHumidityList = mapper.readerFor(new TypeReference<List<IpiHumidity>>(){}).readValue(node.get("humidity"));
        List<IpiDoorStatus> ipiDoorStatusList = mapper.readerFor(new TypeReference<List<IpiDoorStatus>>(){}).readValue(node.get("door_status"));
        List<IpiRelay> ipiRelayList = mapper.readerFor(new TypeReference<List<IpiRelay>>(){}).readValue(node.get("relays"));

        return new IpiCabinet(systemName,
                              systemDescr,
                              modelNumber,
                              systemContact,
                              systemLocation,
                              serialNumber,
                              macAddress,
                              version,
                              ipiTemperaturesList,
                              ipiHumidityList,
                              ipiDoorStatusList,
                              ipiRelayList);
    }
}
