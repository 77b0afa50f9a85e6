package com.selnenia.asm.asmcore.asmmanager.exception;

/**
 * Unchecked signal that a firmware update found no component of a device that it could update.
 */
public class AsmManagerFWUpdateNoComponentFoundException extends RuntimeException {
    private static final long serialVersionUID = 6195831470026694453L;

    /**
     * @param serviceTag service tag of the device, named in the message
     */
    public AsmManagerFWUpdateNoComponentFoundException(String serviceTag) {
        super("No firmware or software component can be updated on the device with service tag " + serviceTag);
    }
}
