package com.selnenia.pfxm.inventory.volumes.util;

import com.selnenia.asm.asmcore.asmmanager.client.util.ASMTriple;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Interface to parse the powerAPI query parameter filter
 */
@Component
public interface IQueryFilterParser {
    List<ASMTriple<String, String, String>> parseFilter(String stringFilter);
}
