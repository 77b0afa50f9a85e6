package com.selnenia.pfxm.inventory.volumes.util;

import com.selnenia.asm.asmcore.asmmanager.client.util.ASMTriple;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * PowerAPIQueryParser is an implementation of IQueryFilterParser
 * works only for filters with field op value layout
 * does not support nested queries
 */

@Component
public class PowerAPIQueryParser implements IQueryFilterParser {
    @Override
    public List<ASMTriple<String, String, String>> parseFilter(String queryParam) {

        // Split the query param around and/or word's
        String[] filters = queryParam.split("((?<=\\Wor\\W)|(?=\\Wor\\W))|((?<=\\Wand\\W)|(?=\\Wand\\W))");

        List<ASMTriple<String, String, String>> ret = new ArrayList<>();
        for (String f : filters) {
            if ("and".equalsIgnoreCase(f)) {
                continue; // skip the connector word
            }
            f = f.replaceAll("\\(", "");
            f = f.replaceAll("\\)", "");
            // Split the filter
            String[] p = f.trim().split("\\s{1,}");

            if (p.length == 3) {
                ASMTriple<String, String, String> triple = new ASMTriple<>();
                triple.setLeft(p[0]);
                triple.setMiddle(p[1]);
                triple.setRight(p[2]);
                ret.add(triple);
            }

        }

        return ret;
    }
}
