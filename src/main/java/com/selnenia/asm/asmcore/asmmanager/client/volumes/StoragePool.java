/*
 * Defines a storage pool as an inventory unit with no fields of its own. It adds only an XML root
 * name, a Swagger model marker and skipping of unknown JSON properties.
 */
package com.selnenia.asm.asmcore.asmmanager.client.volumes;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.wordnik.swagger.annotations.ApiModel;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "StoragePool")
@ApiModel
@JsonIgnoreProperties(ignoreUnknown = true)
public class StoragePool extends com.selnenia.asm.asmcore.asmmanager.client.volumes.InventoryUnit {

}
