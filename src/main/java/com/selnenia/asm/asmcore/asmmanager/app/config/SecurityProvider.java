package com.selnenia.asm.asmcore.asmmanager.app.config;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.springframework.stereotype.Component;

/**
 * Registers the Bouncy Castle security provider if it is not already present.
 */
@Component
public class SecurityProvider {
   public SecurityProvider(){
      if (Security.getProvider("BC") == null) {
         Security.addProvider(new BouncyCastleProvider());
      }
   }
}
