/**
 * Every element in this package goes in the cmc namespace, namespace-qualified by default.
 */
@XmlSchema(namespace = "http://www.selnenia.com/pg/orion/wsman/model/cmc", elementFormDefault = XmlNsForm.QUALIFIED)
package com.selnenia.pg.orion.wsman.model.cmc;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
