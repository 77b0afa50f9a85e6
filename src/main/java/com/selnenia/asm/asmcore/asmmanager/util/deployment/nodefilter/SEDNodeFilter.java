package com.selnenia.asm.asmcore.asmmanager.util.deployment.nodefilter;

import com.selnenia.asm.asmcore.asmmanager.client.deployment.RejectedServer;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.SelectedServer;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.RAIDConfiguration;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInvalidInventoryException;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.FilterEnvironment;
import com.selnenia.pg.asm.server.client.device.Server;

/**
 * Filter node based on SED encryption condition
 */
public class SEDNodeFilter extends NodeFilterBase {
   @Override
   public RejectedServer.Reason processNode(DeviceInventoryEntity invServer, SelectedServer server, FilterEnvironment filterEnv) {

      // this is filter node so return different than null if filter condition not satisfied
      if (!checkFilteringTurnedOn(invServer.getIpAddress())) {
         return null;
      }

      Server fullServerInventory = getContext().getServer(invServer.getRefId());

      if (fullServerInventory == null) {
         throw new AsmManagerInvalidInventoryException("No server inventory for IP=" + invServer.getIpAddress());
      }

      if (!isSEDConditionSatisfied(fullServerInventory, filterEnv, server.getRaidConfiguration())) {
         return RejectedServer.Reason.SED;
      }

      logger.debug("Filter [" + this.getClass().getCanonicalName() + "] passed for IP=" + invServer.getIpAddress());
      return null;
   }

   private boolean isSEDConditionSatisfied(Server sourceIntrospectedSystem, FilterEnvironment filterEnv, RAIDConfiguration raidConfiguration) {
      // no target node
      if (sourceIntrospectedSystem == null) {
         return true;
      }

      if (filterEnv.isEncryptionEnabled()) {
         if (filterEnv.isEncryptionTypeSED()) {
            // SED Hardware Encryption - make sure SED drives exist
            if (!hasSEDDrives(sourceIntrospectedSystem)) {
               logger.debug("SED drives required but found none for " + sourceIntrospectedSystem.getManagementIP() + ", node skipped.");
               return false;
            }
         } else {
            // Software Encryption - reject the node if SED are the only drives
            if (hasSEDAllDrives(sourceIntrospectedSystem)) {
               logger.debug("SED are the only available drives but Software Encryption is chosen for " +
                                  sourceIntrospectedSystem.getManagementIP() + ", node skipped.");
               return false;
            }
         }
      }
      return true;
   }

   /**
    * This function returns true if any physical disk of the server supports SED encryption
    * @param source server inventory
    * @return true if at least one SED drive exists
    */
   public static boolean hasSEDDrives(Server source) {
      return source.getControllers().stream()
                 .flatMap(c -> c.getPhysicalDisks().stream())
                 .anyMatch(pd -> pd.supportsEncryptionType("Self Encrypting Drive"));
   }

   /**
    * This function returns true if server have all SED drives
    * It also checks for the FQDD of physical disks, identification of boot disks vs HDDs
    * @param source server inventory
    * @return true if all bay drives are SED
    */
   public static boolean hasSEDAllDrives(Server source) {
      return source.getControllers().stream()
                 .flatMap(c -> c.getPhysicalDisks().stream())
                 .filter(pd -> pd.getFqdd().contains("Bay"))
                 .allMatch(pd -> pd.supportsEncryptionType("Self Encrypting Drive"));
   }

}
