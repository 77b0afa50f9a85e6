/*
 * Declares starting, shutting down and restarting ASM, each taking no input.
 */
package com.selnenia.asm.alcm.client.service;

import org.springframework.stereotype.Service;

@Service
public interface ITomeeASMService {

    void startASM();

    void shutdownASM();

    void restartASM();

}
