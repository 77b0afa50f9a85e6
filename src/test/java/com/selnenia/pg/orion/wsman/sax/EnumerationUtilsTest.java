package com.selnenia.pg.orion.wsman.sax;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.selnenia.pg.orion.wsman.WSManException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Parsing of Enumerate, Pull and Get responses into objects, items and endpoint references. */
class EnumerationUtilsTest {

    private static final String CPU = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_CPUView";

    private static String envelope(String body) {
        return "<s:Envelope xmlns:s='http://www.w3.org/2003/05/soap-envelope'"
                + " xmlns:wsa='http://schemas.xmlsoap.org/ws/2004/08/addressing'"
                + " xmlns:wsen='http://schemas.xmlsoap.org/ws/2004/09/enumeration'"
                + " xmlns:wsman='http://schemas.sellara.org/wbem/wsman/1/wsman.xsd'"
                + " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'>"
                + "<s:Header><wsa:Action>x</wsa:Action></s:Header><s:Body>" + body + "</s:Body></s:Envelope>";
    }

    private static String cpu(String fqdd) {
        return "<n1:DCIM_CPUView xmlns:n1='" + CPU + "'><n1:FQDD>" + fqdd + "</n1:FQDD>"
                + "<n1:Characteristics>4</n1:Characteristics><n1:Characteristics>128</n1:Characteristics>"
                + "<n1:Voltage xsi:nil='true'/></n1:DCIM_CPUView>";
    }

    private static String epr(String id) {
        return "<wsa:EndpointReference><wsa:Address>anon</wsa:Address><wsa:ReferenceParameters>"
                + "<wsman:ResourceURI>" + CPU + "</wsman:ResourceURI><wsman:SelectorSet>"
                + "<wsman:Selector Name='InstanceID'>" + id + "</wsman:Selector></wsman:SelectorSet>"
                + "</wsa:ReferenceParameters></wsa:EndpointReference>";
    }

    @Test
    void optimizedEnumerateResponseGivesEveryObject() throws Exception {
        String xml = envelope("<wsen:EnumerateResponse><wsen:EnumerationContext>ctx-1</wsen:EnumerationContext>"
                + "<wsman:Items>" + cpu("CPU.Socket.1") + cpu("CPU.Socket.2") + cpu("CPU.Socket.3") + "</wsman:Items>"
                + "<wsman:EndOfSequence/></wsen:EnumerateResponse>");

        EnumeratedObjects objects = EnumerationUtils.parseObjects(xml);

        assertEquals(CPU, objects.getNamespace());
        assertEquals("DCIM_CPUView", objects.getName());
        assertEquals(3, objects.size());
        assertEquals(Collections.singletonList("CPU.Socket.3"), objects.get(2).get("FQDD"));
        assertEquals(Arrays.asList("4", "128"), objects.get(0).get("Characteristics"));
        assertEquals(Collections.singletonList(null), objects.get(1).get("Voltage"));
        assertNull(EnumerationUtils.parseEnumerationContext(xml));
    }

    @Test
    void itemsPairEachObjectWithItsReference() throws Exception {
        String xml = envelope("<wsen:EnumerateResponse><wsman:Items>"
                + "<wsman:Item>" + cpu("CPU.Socket.1") + epr("CPU.Socket.1") + "</wsman:Item>"
                + "<wsman:Item>" + cpu("CPU.Socket.2") + epr("CPU.Socket.2") + "</wsman:Item>"
                + "</wsman:Items></wsen:EnumerateResponse>");

        List<Item> items = EnumerationUtils.parseItems(xml);

        assertEquals(2, items.size());
        assertEquals("CPU.Socket.2", items.get(1).getObject().getValue("FQDD"));
        assertEquals(Collections.singletonMap("InstanceID", "CPU.Socket.2"), items.get(1).getEpr().getSelectors());
        assertEquals(CPU, items.get(0).getEpr().getResourceURI());
    }

    @Test
    void emptyEnumerationGivesEmptyResults() throws Exception {
        String xml = envelope("<wsen:EnumerateResponse><wsen:EnumerationContext>ctx-2</wsen:EnumerationContext>"
                + "<wsman:Items/><wsman:EndOfSequence/></wsen:EnumerateResponse>");

        assertEquals(0, EnumerationUtils.parseObjects(xml).size());
        assertEquals(0, EnumerationUtils.parseEPRs(xml).size());
        assertEquals(0, EnumerationUtils.parseItems(xml).size());
    }

    @Test
    void pullResponseGivesItsObjectsAndTheContextToGoOnWith() throws Exception {
        String xml = envelope("<wsen:PullResponse><wsen:EnumerationContext>ctx-3</wsen:EnumerationContext>"
                + "<wsen:Items>" + cpu("CPU.Socket.4") + "</wsen:Items></wsen:PullResponse>");

        assertEquals("CPU.Socket.4", EnumerationUtils.parseObjects(xml).get(0).get("FQDD").get(0));
        assertEquals("ctx-3", EnumerationUtils.parseEnumerationContext(xml));
    }

    @Test
    void mixedObjectTypesAreRejected() {
        String xml = envelope("<wsen:EnumerateResponse><wsman:Items>" + cpu("CPU.Socket.1")
                + "<n2:DCIM_MemoryView xmlns:n2='urn:mem'><n2:FQDD>DIMM.A1</n2:FQDD></n2:DCIM_MemoryView>"
                + "</wsman:Items></wsen:EnumerateResponse>");

        assertThrows(WSManException.class, () -> EnumerationUtils.parseObjects(xml));
    }

    @Test
    void getResponseWithAnIllegalCharacterIsReadOnRetry() throws Exception {
        String xml = envelope("<n1:DCIM_CPUView xmlns:n1='" + CPU + "'><n1:Model>Proc\u0001essor</n1:Model></n1:DCIM_CPUView>");

        EnumeratedObject object = EnumerationUtils.parseGet(xml);

        assertEquals("DCIM_CPUView", object.getName());
        assertEquals("Processor", object.getValue("Model"));
    }
}
