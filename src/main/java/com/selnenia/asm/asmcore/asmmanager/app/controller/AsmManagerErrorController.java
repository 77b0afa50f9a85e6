/*
 * Makes the shared PFXMErrorController this application's error controller, passing the injected
 * Spring Boot ErrorAttributes to its constructor.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.pfxm.springboot.helpers.error.PFXMErrorController;

import org.springframework.boot.web.servlet.error.ErrorAttributes;
import org.springframework.stereotype.Controller;

@Controller
public class AsmManagerErrorController extends PFXMErrorController {

    public AsmManagerErrorController(final ErrorAttributes errorAttributes) {
        super(errorAttributes);
    }

}
