/**
 * Binds this package's elements to the message registry namespace, qualifying local elements too.
 */
@XmlSchema(namespace = "http://schemas.sellara.org/wbem/messageregistry/1", elementFormDefault = XmlNsForm.QUALIFIED)
package org.sellara.schemas.wbem.messageregistry._1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
