package com.selnenia.asm.asmcore.asmmanager.util.template;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;

import java.io.IOException;

public interface IServiceTemplateTransformer {
   /**
    * Interface for template transformers
    * This transformers use for templates processing.
    *
    * @param serviceTemplate Service templates for processing
    * @throws IOException in case of error in service template
    */

   void applyTransformation(ServiceTemplate serviceTemplate) throws IOException;
}
