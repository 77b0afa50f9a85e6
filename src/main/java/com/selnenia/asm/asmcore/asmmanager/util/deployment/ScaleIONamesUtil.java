/*
 * Builds and checks ScaleIO object names (protection domains, storage pools, acceleration pools,
 * fault sets and volumes) from templates that hold ${...} placeholders. The generate methods
 * replace the cluster, protection domain, pool and disk-type placeholders in turn. Most of them
 * then pass the result and a set of names already in use to
 * GenerateNameUtil.generateNameFromNumTemplate to fill in the number. The isValid methods run
 * those same generators on sample inputs and compare the result against the 31-character ceiling
 * that SIO_VALID_NAME_PATTERN also enforces. determineNameTemplate works the other way, turning an
 * existing concrete pool name back into a template through evaluateName; all members are static
 * and keep no state.
 */
package com.selnenia.asm.asmcore.asmmanager.util.deployment;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.i18n2.EEMILocalizableMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class ScaleIONamesUtil {
    /**
     * These are the literal disk-type tokens that evaluateName swaps for DISK_TYPE_PATTERN;
     * matching is case-sensitive, so "ssd" stays as written.
     */
    private static final String  SSD_DISK_TYPE   = "SSD";
    private static final String  HDD_DISK_TYPE   = "HDD";
    private static final String  NVME_DISK_TYPE  = "NVME";
    /**
     * Placeholders are matched as literal text, so every generator wraps them in Pattern.quote,
     * because "$" and "{" are special characters in regular expressions.
     */
    public static final String ESXI_CLUSTER_PATTERN = "${esxiClusterName}";
    public static final String PROTECTION_DOMAIN_PATTERN   = "${protectionDomainName}";
    public static final String STORAGE_POOL_PATTERN   = "${storagePoolName}";
    public static final String DISK_TYPE_PATTERN   = "${diskType}";
    /**
     * A valid name is 2 to 31 characters long, and each character is a Unicode letter, a Unicode
     * number or ASCII punctuation; spaces and other whitespace never match.
     */
    public static final String SIO_VALID_NAME_PATTERN   = "^[\\pL\\pN\\p{Punct}]{2,31}$";
    public static final String ESXI_CLUSTER_TOOL_TIP_PATTERN   = ESXI_CLUSTER_PATTERN + " \u2013 Name specified for the ESXi cluster";



    /**
     * Generated PD name based on template
     *
     * @param template related domain name template or {@code null}
     * @param clusterName cluster name
     * @param allNames
     * @return protection domain name or {@code null}
     */
    public static String generateProtectionDomain(String template, final String clusterName, final Set<String> allNames) {
        // A null template is returned unchanged, as null.
        if (template != null) {
            if (template.contains(ESXI_CLUSTER_PATTERN)) {
                // Every occurrence of the placeholder is replaced, so
                // "${esxiClusterName}-PD-${num}" with cluster "c1" becomes "c1-PD-${num}" before
                // numbering.
                template = template.replaceAll(Pattern.quote(ESXI_CLUSTER_PATTERN), Matcher.quoteReplacement(clusterName));
            }
            // The substituted template and allNames go to
            // GenerateNameUtil.generateNameFromNumTemplate, and its result is what this method
            // returns.
            template = com.selnenia.asm.asmcore.asmmanager.util.deployment.GenerateNameUtil.generateNameFromNumTemplate(template, allNames);
        }
        return template;
    }

    /**
     * Generated SP name based on template
     *
     * @param template             related pool name template
     * @param clusterName          cluster name
     * @param protectionDomainName protection domain name
     * @param diskType             disk type
     * @return storage pool name
     */
    public static String generateStoragePoolName(String template, final String clusterName, final String protectionDomainName, final String diskType, Set<String> allNames) {
        if (template != null) {
            // A blank clusterName leaves the cluster placeholder in the name instead of inserting
            // empty text.
            if (template.contains(ESXI_CLUSTER_PATTERN) && StringUtils.isNotBlank(clusterName)) {
                template = template.replaceAll(Pattern.quote(ESXI_CLUSTER_PATTERN), Matcher.quoteReplacement(clusterName));
            }
            // Placeholders are replaced in the order cluster, protection domain, disk type; for
            // example "${protectionDomainName}-${diskType}-${num}" with protection domain "pd1"
            // and "SSD" becomes "pd1-SSD-${num}" before numbering.
            if (template.contains(PROTECTION_DOMAIN_PATTERN)) {
                template = template.replaceAll(Pattern.quote(PROTECTION_DOMAIN_PATTERN), Matcher.quoteReplacement(protectionDomainName));
            }
            if (template.contains(DISK_TYPE_PATTERN)) {
                template = template.replaceAll(Pattern.quote(DISK_TYPE_PATTERN), diskType);
            }
            template = com.selnenia.asm.asmcore.asmmanager.util.deployment.GenerateNameUtil.generateNameFromNumTemplate(template, allNames);
        }
        return template;
    }

    /**
     * Generate volume name based on template
     * @param template  volume name template
     * @param clusterName  cluster name
     * @param protectionDomainName  protection domain name
     * @param storagePoolName  storage pool name
     * @param diskType  disk type
     * @param number  volume number
     * @return vol generated volume name from template
     */
    public static String generateVolumeName(String template, final String clusterName, final String protectionDomainName, final String storagePoolName, final String diskType, final String number) {
        // A null template comes back as null, and a placeholder missing from the template is
        // simply not replaced.
        if (template != null) {
            if (template.contains(ESXI_CLUSTER_PATTERN)) {
                template = template.replaceAll(Pattern.quote(ESXI_CLUSTER_PATTERN), Matcher.quoteReplacement(clusterName));
            }
            if (template.contains(PROTECTION_DOMAIN_PATTERN)) {
                template = template.replaceAll(Pattern.quote(PROTECTION_DOMAIN_PATTERN), Matcher.quoteReplacement(protectionDomainName));
            }
            if (template.contains(STORAGE_POOL_PATTERN)) {
                template = template.replaceAll(Pattern.quote(STORAGE_POOL_PATTERN), Matcher.quoteReplacement(storagePoolName));
            }
            if (template.contains(DISK_TYPE_PATTERN)) {
                template = template.replaceAll(Pattern.quote(DISK_TYPE_PATTERN), diskType);
            }
            // Unlike the pool generators, no set of existing names is consulted: the caller's
            // number string replaces "${num}" directly, so "${storagePoolName}-vol-${num}" with
            // pool "sp1" and number "3" gives "sp1-vol-3".
            if (template.contains("${num}")) {
                template = template.replaceAll(Pattern.quote("${num}"), number);
            }
        }
        return template;
    }

    /**
     * Validate PD name based on template from request
     * @param protectionDomainTemplate
     * @return
     */
    public static List<EEMILocalizableMessage> isValidProtectionDomainNameTemplate(String protectionDomainTemplate, String clusterName) {
        // Errors are collected rather than returned at the first failure, so one call can report
        // several problems.
        List<EEMILocalizableMessage> errorMessages = new ArrayList<>();
        // The template is rejected when it is blank, when HostnameUtil finds no number
        // placeholder, or when it uses the disk-type or protection-domain placeholders, which have
        // no value at protection domain level.
        if (StringUtils.isBlank(protectionDomainTemplate) || (!com.selnenia.asm.asmcore.asmmanager.util.deployment.HostnameUtil.nameTemplateHasNumReplacementPattern(protectionDomainTemplate))
                || protectionDomainTemplate.contains(DISK_TYPE_PATTERN) || protectionDomainTemplate.contains(PROTECTION_DOMAIN_PATTERN)) {
            errorMessages.add(AsmManagerMessages.protectionDomainNameTemplateRequired());
        }
        // This check runs only when a number placeholder exists, so a template without one gets
        // just the required-template message above.
        if (com.selnenia.asm.asmcore.asmmanager.util.deployment.HostnameUtil.nameTemplateHasNumReplacementPattern(protectionDomainTemplate) && !com.selnenia.asm.asmcore.asmmanager.util.deployment.HostnameUtil.isNumFieldLengthValid(protectionDomainTemplate)) {
            errorMessages.add(AsmManagerMessages.invalidNameTemplate(protectionDomainTemplate, "protection domain"));
        }
        // Generate a PD name and attempt to validate it
        String pd = generateProtectionDomain(protectionDomainTemplate, clusterName, new HashSet<String>());
        // String concatenation appends the character "1", which leaves room for one extra
        // character: a 30-character generated name becomes 31 and passes, while a 31-character one
        // becomes 32 and fails.
        pd = pd + 1;

        // The required-template message is added only when an equal message is not already in the
        // list, so it appears once even if both checks fail.
        if (pd.length() > 31 && !errorMessages.contains(AsmManagerMessages.protectionDomainNameTemplateRequired())) {
            errorMessages.add(AsmManagerMessages.protectionDomainNameTemplateRequired());
        }
        return errorMessages;
    }

    /**
     * Validate ESXi cluster if ScaleIO name
     * @param template
     * @param clusterName
     * @return
     */
    public static boolean isValidScaleIOGeneratedName(String template, String clusterName){
        // This returns false only when the template uses the cluster placeholder and either the
        // template or the cluster name contains whitespace; cluster "my cluster" with
        // "${esxiClusterName}-pd" fails, while a template without the placeholder passes whatever
        // the cluster name.
        if (template != null && template.contains(ESXI_CLUSTER_PATTERN) && (StringUtils.containsWhitespace(template) || StringUtils.containsWhitespace(clusterName) )){
            return false;
        }
        return true;
    }
    /**
     * Determine is name is valid scaleIO name
     * @param name
     * @return
     */
    public static boolean isValidScaleioName(String name){
        //Name has to be from 2-31 characters
        if (StringUtils.isNotBlank(name)  && Pattern.matches(SIO_VALID_NAME_PATTERN, name)){
            // The blank check keeps null away from Pattern.matches, and the regex alone enforces
            // the 2–31 length, so "a" or a 32-character name returns false.
            return true;
        }
        return  false;
    }
    /**
     * Validate Name template from request
     *
     * @param storagePoolNameTemplate
     * @return
     */
    public static List<EEMILocalizableMessage> isValidStoragePoolNameTemplate(String storagePoolNameTemplate, String clusterName, String protectionDomainName) {
        // This follows the protection domain check, except that the disk-type and
        // protection-domain placeholders are allowed here.
        List<EEMILocalizableMessage> errorMessages = new ArrayList<>();
        //Validate Template not empty nad contains a number pattern
        if (StringUtils.isBlank(storagePoolNameTemplate) || (!com.selnenia.asm.asmcore.asmmanager.util.deployment.HostnameUtil.nameTemplateHasNumReplacementPattern(storagePoolNameTemplate))) {
            errorMessages.add(AsmManagerMessages.storagePoolNameTemplateRequired());
        }
        //Validate Template length and number of interpolated values
        if (com.selnenia.asm.asmcore.asmmanager.util.deployment.HostnameUtil.nameTemplateHasNumReplacementPattern(storagePoolNameTemplate) && !com.selnenia.asm.asmcore.asmmanager.util.deployment.HostnameUtil.isNumFieldLengthValid(storagePoolNameTemplate)) {
            errorMessages.add(AsmManagerMessages.invalidNameTemplate(storagePoolNameTemplate, "storage pool"));
        }
        // Generate a SP name and attempt to validate it
        String storagePool = generateStoragePoolName(storagePoolNameTemplate, clusterName, protectionDomainName, SSD_DISK_TYPE, new HashSet<String>());
        // SSD is the disk type for the trial name, and "1" is appended as in the protection domain
        // check, so the substituted text must fit in 30 characters.
        storagePool = storagePool + 1;

        if (storagePool.length() > 31 && !errorMessages.contains(AsmManagerMessages.storagePoolNameTemplateRequired())) {
            errorMessages.add(AsmManagerMessages.storagePoolNameTemplateRequired());
        }
        return errorMessages;
    }

    /**
     * Validate volume name template
     * @param volumeNameTemplate  volume name template
     * @param clusterName  root cluster name
     * @param protectionDomainName  protection domain name
     * @param storagePoolName  storage pool name
     * @return
     */
    public static boolean isValidVolumeNameTemplate(String volumeNameTemplate, String clusterName, String protectionDomainName, String storagePoolName) {
        // This returns a plain boolean rather than messages, so callers cannot tell a blank
        // template from an over-long one.
        if (StringUtils.isBlank(volumeNameTemplate) || (!com.selnenia.asm.asmcore.asmmanager.util.deployment.HostnameUtil.nameTemplateHasNumReplacementPattern(volumeNameTemplate))) {
            return false;
        }
        // The trial name uses disk type SSD and number "11", and nothing is appended, so a
        // 29-character prefix plus "11" passes at exactly 31 characters.
        String volumeName = generateVolumeName(volumeNameTemplate, clusterName, protectionDomainName, storagePoolName, SSD_DISK_TYPE, "11");
        if (volumeName.length() > 31) {
            return false;
        }
        return true;
    }

    /**
     * Find if storage pool name contains protection domain, cluster name and storage name token and calculate a new tokenize name template
     *
     * @param storagePoolName
     * @param clusterName
     * @param protectionDomainName
     * @return
     */
    public static String determineNameTemplate(final String storagePoolName, final String clusterName, final String protectionDomainName) {
        // When no pool name is given, this default is used: cluster, "SP", disk type and number,
        // joined by dashes.
        String template = ESXI_CLUSTER_PATTERN + "-SP" + "-" + DISK_TYPE_PATTERN + "-" + "${num}";
        if (storagePoolName != null) {
            template = evaluateName(storagePoolName, clusterName, protectionDomainName);
            // evaluateName produces no ${num} when the name has no digit, so "-${num}" is
            // appended; "fastpool" becomes "fastpool-${num}".
            if (!template.contains("${num}")) {
                template = template + "-" + "${num}";
            }
        }
        return template;
    }

    /**
     * Find if storage pool name contains protection domain, cluster name and storage name token and calculate a new tokenize name template
     *
     * @param accPoolName
     * @return
     */
    public static String determineAccelerationPoolNameTemplate(final String accPoolName) {
        String template = ESXI_CLUSTER_PATTERN + "-SP" + "-" + DISK_TYPE_PATTERN + "-" + "${num}";
        if (accPoolName != null) {
            // Null cluster and protection domain names skip those two replacements, so only
            // disk-type tokens and digits become placeholders.
            template = evaluateName(accPoolName, null, null);
            if (!template.contains("${num}")) {
                template = template + "-" + "${num}";
            }
        }
        return template;
    }


    /**
     * Find if storage pool name contains protection domain, cluster name and storage name token and calculate a new tokenize name template
     *
     * @param template
     * @param clusterName
     * @param protectionDomainName
     * @return
     */
    private static String evaluateName(String template, String clusterName, String protectionDomainName) {

        // Concrete values are swapped for placeholders in this order: cluster name, protection
        // domain name, each disk type, then the numeric part.
        if (clusterName != null && template.contains(clusterName)) {
            template = template.replace(clusterName, ESXI_CLUSTER_PATTERN);
        }

        if (protectionDomainName != null && template.contains(protectionDomainName)) {
            template = template.replace(protectionDomainName, PROTECTION_DOMAIN_PATTERN);
        }

        // Replacement is literal and case-sensitive, and it replaces every occurrence of the
        // token, including inside longer words.
        if (template.contains(SSD_DISK_TYPE)) {
            template = template.replace(SSD_DISK_TYPE, DISK_TYPE_PATTERN);
        }
        if (template.contains(HDD_DISK_TYPE)) {
            template = template.replace(HDD_DISK_TYPE, DISK_TYPE_PATTERN);
        }
        if (template.contains(NVME_DISK_TYPE)) {
            template = template.replace(NVME_DISK_TYPE, DISK_TYPE_PATTERN);
        }
            StringBuilder builder = new StringBuilder();
            // If the name ends in a digit, its trailing digits are dropped and ${num} is
            // appended, so "pool-12" becomes "pool-${num}".
            Character lastCharacter = template.charAt(template.length() - 1);
            if (Character.isDigit(lastCharacter)) {
            int end = template.length();
            while (end > 0 && Character.isDigit(template.charAt(end - 1))) {
                end--;
            }
            builder.append(template.substring(0, end));
            builder.append("${num}");
        } else {
                // Otherwise only the first digit found becomes ${num} and later digits are kept,
                // so "p1x2" becomes "p${num}x2"; a name with no digit comes back with no ${num}.
                boolean numberFound = false;
                for (Character c : template.toCharArray()) {
                    if (Character.isDigit(c) && (!numberFound)) {
                    builder.append("${num}");
                        numberFound = true;
                    } else {
                        builder.append(c);
                    }
                }
            }
        return builder.toString();
    }


    /**
     * Validate Name template from request
     *
     * @param accelerationPoolNameTemplate
     * @return
     */
    public static List<EEMILocalizableMessage> isValidAccelerationPoolNameTemplate(String accelerationPoolNameTemplate) {
        List<EEMILocalizableMessage> errorMessages = new ArrayList<>();
        //Validate Template not empty nad contains a number pattern
        if (StringUtils.isBlank(accelerationPoolNameTemplate) || (!com.selnenia.asm.asmcore.asmmanager.util.deployment.HostnameUtil.nameTemplateHasNumReplacementPattern(accelerationPoolNameTemplate))) {
            errorMessages.add(AsmManagerMessages.accelerationPoolNameTemplateRequired());
        }
        //Validate Template length and number of interpolated values
        if (com.selnenia.asm.asmcore.asmmanager.util.deployment.HostnameUtil.nameTemplateHasNumReplacementPattern(accelerationPoolNameTemplate) && !com.selnenia.asm.asmcore.asmmanager.util.deployment.HostnameUtil.isNumFieldLengthValid(accelerationPoolNameTemplate)) {
            errorMessages.add(AsmManagerMessages.invalidNameTemplate(accelerationPoolNameTemplate, "acceleration pool"));
        }
        // Generate an acceleration pool name and attempt to validate it
            String accelerationPoolName = com.selnenia.asm.asmcore.asmmanager.util.deployment.GenerateNameUtil.generateNameFromNumTemplate(accelerationPoolNameTemplate, new HashSet<String>());
             if (StringUtils.isBlank(accelerationPoolName)){
                 errorMessages.add(AsmManagerMessages.invalidNameTemplate(accelerationPoolNameTemplate, "acceleration pool"));
        }
        // Length is tested on the generated name itself, so names of up to 31 characters pass.
        if (StringUtils.isNotBlank(accelerationPoolName) && accelerationPoolName.length() > 31 && !errorMessages.contains(AsmManagerMessages.accelerationPoolNameTemplateRequired())) {
            errorMessages.add(AsmManagerMessages.accelerationPoolNameTemplateRequired());
        }
        return errorMessages;
    }


    /**
     * Validate fault set name from request
     *
     * @param faultsetTemplate
     * @return
     */
    public static List<EEMILocalizableMessage> isValidFaultSetNameTemplate(String faultsetTemplate, String clusterName, Set<String> faultsetNames) {
        List<EEMILocalizableMessage> errorMessages = new ArrayList<>();
        //Validate Template not empty nad contains a number pattern
        if (StringUtils.isBlank(faultsetTemplate) || (!com.selnenia.asm.asmcore.asmmanager.util.deployment.HostnameUtil.nameTemplateHasNumReplacementPattern(faultsetTemplate))) {
            errorMessages.add(AsmManagerMessages.faultsetNameTemplateRequired());
        }
        //Validate Template length and number of interpolated values
        if (com.selnenia.asm.asmcore.asmmanager.util.deployment.HostnameUtil.nameTemplateHasNumReplacementPattern(faultsetTemplate) && !com.selnenia.asm.asmcore.asmmanager.util.deployment.HostnameUtil.isNumFieldLengthValid(faultsetTemplate)) {
            errorMessages.add(AsmManagerMessages.invalidNameTemplate(faultsetTemplate, "fault set"));
        }
        // Generate a fault set name and attempt to validate it
        String faultSet = generateFaultSetName(faultsetTemplate, clusterName, faultsetNames);
        faultSet = faultSet + 1;
        // The message carries the name with "1" appended, and it is added at most once.
        if (faultSet.length() > 31 && !errorMessages.contains(AsmManagerMessages.invalidFaultSetName(faultSet))) {
            errorMessages.add(AsmManagerMessages.invalidFaultSetName(faultSet));
        }
        return errorMessages;
    }

    /**
     * Generate a fault set name based on template
     * @param template
     * @param clusterName
     * @param faultsetNames
     * @return
     */
    public static String generateFaultSetName(String template, final String clusterName, Set<String> faultsetNames) {
        if (template != null) {
            // A blank clusterName leaves the cluster placeholder in place.
            if (template.contains(ESXI_CLUSTER_PATTERN) && StringUtils.isNotBlank(clusterName)) {
                template = template.replaceAll(Pattern.quote(ESXI_CLUSTER_PATTERN), Matcher.quoteReplacement(clusterName));
            }
            // A null set is replaced by an empty one only inside this method; the caller's
            // argument is unaffected.
            if (faultsetNames == null) {
                faultsetNames = new HashSet<String>();
            }
            template = com.selnenia.asm.asmcore.asmmanager.util.deployment.GenerateNameUtil.generateNameFromNumTemplate(template, faultsetNames);
        }
        return template;
    }
}
