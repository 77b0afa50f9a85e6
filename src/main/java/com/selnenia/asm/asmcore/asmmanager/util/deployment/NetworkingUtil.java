package com.selnenia.asm.asmcore.asmmanager.util.deployment;

import org.springframework.stereotype.Component;

/**
 * Networking helpers for the servers and virtual machines of a service. The brownfield host
 * processors hold one and hand it on with the virtual machines they add to a service; none of them
 * asks it for a helper yet.
 */
@Component
public class NetworkingUtil {
}
