/*
 * Keeps a database inventory of volumes, taken from scaleio devices through gatewayProvider, and
 * of datastores, taken from vcenter devices through vcenterProvider. It also serves paged and
 * by-id reads of that inventory. A full refresh reads every device from the device inventory
 * service, extracts units for both kinds and replaces both tables. During that refresh each
 * datastore is linked to the volume whose id equals the datastore's deviceId16. A single-device
 * refresh removes that device's rows first and then re-inserts its units in batches, linking them
 * to matching rows already stored on the other side. Removal detaches datastores from their
 * volumes and saves those volumes before the bulk delete runs.
 */
package com.selnenia.pfxm.inventory.volumes.service;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.IDeviceInventoryService;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Datastore;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.DatastoreList;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.InventoryUnit;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.NumberList;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Paging;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Volume;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.VolumeList;
import com.selnenia.pfxm.inventory.volumes.db.DatastoreJpaRepository;
import com.selnenia.pfxm.inventory.volumes.db.VolumeJpaRepository;
import com.selnenia.pfxm.inventory.volumes.db.entity.DatastoreEntity;
import com.selnenia.pfxm.inventory.volumes.db.entity.VolumeEntity;
import com.selnenia.pfxm.inventory.volumes.db.specification.DatastoreEntitySpecification;
import com.selnenia.pfxm.inventory.volumes.db.specification.VolumeEntitySpecification;
import com.selnenia.pfxm.inventory.volumes.model.Device;
import com.selnenia.pfxm.inventory.volumes.model.dto.DatastoresDTO;
import com.selnenia.pfxm.inventory.volumes.model.dto.VolumesDTO;
import com.selnenia.pfxm.inventory.volumes.util.IInventoryProvider;
import com.selnenia.pfxm.inventory.volumes.util.OffsetLimitPageable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

/**
 * Implementation of inventory funcionality around volumes and datastores
 */
@Service
public class VolumesService implements IVolumesService {

   private static final String NAME_TEMPLATE_NUM_VAR = "${num}";

   private static final String NAME_TEMPLATE_VOLUME_NAME_VAR = "${volumeName}";

   /**
    * Number of extracted units handled per saveAll and flush in the single-device updates; for
    * example, 250 volumes are saved as batches of 100, 100 and 50.
    */
   private static final int MAX_BATCH_SIZE = 100;

   @Resource
   VolumeJpaRepository volumeDAO;

   @Resource
   DatastoreJpaRepository datastoreDAO;

   /**
    * Its units are cast to Volume wherever they are used, so it must return Volume instances.
    */
   @Resource(name = "gatewayProvider")
   IInventoryProvider gatewayProvider;

   /**
    * Its units are cast to Datastore wherever they are used, so it must return Datastore
    * instances.
    */
   @Resource(name = "vcenterProvider")
   IInventoryProvider vcenterProvider;

   @Autowired
   private IDeviceInventoryService deviceInventoryService;

   private static final Logger logger = Logger.getLogger(VolumesService.class);

   /**
    * updates volume and datastore inventories from gateways and vcenter devices
    */
   @Override
   @Transactional
   public void updateInventoryAll() {
      ManagedDevice[] managedDevices = deviceInventoryService.getAllDeviceInventory("puppetCertName", null, 0, 5000);
      // A null device array leaves the stored inventory untouched, and devices of any type other
      // than vcenter or scaleio are not passed to either provider.
      if (managedDevices != null) {

         List<Device> vcenters = Arrays.stream(managedDevices)
            .filter(device -> device.getDeviceType() != null &&
               DeviceType.vcenter.equals(device.getDeviceType()))
            .map(Device::new)
            .collect(Collectors.toList());

         List<Device> gws = Arrays.stream(managedDevices)
            .filter(device -> device.getDeviceType() != null &&
               DeviceType.scaleio.equals(device.getDeviceType()))
            .map(Device::new)
            .collect(Collectors.toList());

         setupInventory(gws, vcenters);
      }
   }

   /**
    * remove existing inventories and put in new inventory values
    * @param gws
    * @param vcenters
    */
   private void setupInventory(List<Device> gws, List<Device> vcenters) {
      // Both sets are HashSets, so units that are equal collapse into one; dsSet must be mutable
      // because linked datastores are removed from it below.
      Set<InventoryUnit> volumeSet = new HashSet<>(gatewayProvider.extractInventory(gws));
      Set<InventoryUnit> dsSet = new HashSet<>(vcenterProvider.extractInventory(vcenters));
      /*
       * do not wipe out all existing inventory if we got nothing from either a vcenter or gateway
       */
      if (!(dsSet.isEmpty() && volumeSet.isEmpty()))
      {
         // Emptying both tables before inserting makes this a replacement rather than a merge, so
         // a volume or datastore missing from the new extraction disappears from the inventory.
         volumeDAO.deleteAll();
         volumeDAO.flush();
         datastoreDAO.deleteAll();
         datastoreDAO.flush();
         Set<VolumeEntity> veSet = new HashSet<>();
         for (InventoryUnit volume : volumeSet) {
            VolumeEntity entity = VolumesDTO.toEntity((Volume) volume, false);
            entity.setNewItem(true);
            veSet.add(entity);
            // This scans all of dsSet for every volume, so the cost grows with volumes times
            // datastores; a datastore whose deviceId16 is "abc" attaches to the volume entity
            // whose id is "abc".
            Set<InventoryUnit> datastores = dsSet.stream().filter(iu -> {
               Datastore ds = (Datastore) iu;
               if (ds.getDeviceId16() != null && ds.getDeviceId16().equals(entity.getId())) {
                  return true;
               }
               return false;
            }).collect(Collectors.toSet());

            if (CollectionUtils.isNotEmpty(datastores)) {
               datastores.forEach(iu -> {
                  Datastore ds = (Datastore) iu;
                  entity.addDatastore(DatastoresDTO.toEntity(ds));
                  // The loop iterates the collected copy, so removing from dsSet here is allowed;
                  // what is left in dsSet afterwards has no matching volume and goes to the
                  // standalone save below.
                  dsSet.remove(iu);
               });
            }
         }
         // Volumes, together with their attached datastores, are saved and flushed before the
         // unlinked datastores are written.
         volumeDAO.saveAll(veSet);
         volumeDAO.flush();
         if (!dsSet.isEmpty()) {
            Set<DatastoreEntity> datastoreEntities = dsSet.stream().map(iu -> {
               Datastore datastore = (Datastore) iu;
               return DatastoresDTO.toEntity(datastore);
            }).collect(Collectors.toSet());
            datastoreDAO.saveAll(datastoreEntities);
            datastoreDAO.flush();
         }
      }
      else
      {
         logger.warn("Nothing to add to inventory, preserving existing");
      }
   }

   /**
    * updates gateway inventory
    * @param gw
    */
   private void updateInventoryByGateway(Device gw) {
      // A missing device or missing facts returns early, before the removal step, so the gateway's
      // existing rows stay as they are.
      if (gw == null || gw.getFacts() == null) {
         return;
      }
      // delete the old
      removeGatewayInventory(gw.getId());

      logger.trace("Start Collecting Volumes from Facts " + gw.getId());
      Set<InventoryUnit> volumeSet = gatewayProvider.extractInventory(Collections.singletonList(gw));
      logger.trace("Finish Collecting Volumes from Facts " + gw.getId());
      // Each batch is looked up, linked and saved on its own, so a gateway with many volumes never
      // goes to the database in a single saveAll.
      batches(new ArrayList<>(volumeSet), MAX_BATCH_SIZE).forEach(batch -> {
         // Volume ids with null values are dropped; if none remain, the lookup is skipped and
         // datastoreEntities stays null, which the isNotEmpty check below handles.
         Set<String> volIds = batch.stream().map(v-> v.getId()).filter (id -> id != null).collect(Collectors.toSet());
         List<DatastoreEntity> datastoreEntities = null;
         if (CollectionUtils.isNotEmpty(volIds)) {
            // Already stored datastores whose deviceId16 names one of this batch's volumes are
            // fetched so the recreated volumes can be linked back to them.
            datastoreEntities = datastoreDAO.findAllByDeviceId16In(volIds);
         }

         // The found datastores are grouped by deviceId16, so each new volume gets all of its
         // datastores with one map lookup keyed by its own id.
         Map<String, Set<DatastoreEntity>> datastoreMap = new HashMap<>();
         if (CollectionUtils.isNotEmpty(datastoreEntities)) {
            for (DatastoreEntity datastoreEntity : datastoreEntities) {
               Set<DatastoreEntity> dse = datastoreMap.get(datastoreEntity.getDeviceId16());
               if ( null == dse) {
                  dse = new HashSet<>();
               }
               dse.add(datastoreEntity);
               datastoreMap.put(datastoreEntity.getDeviceId16(), dse);
            }
         }

         Set<VolumeEntity> veSet = new HashSet<>();

         for(InventoryUnit volume: batch) {
            VolumeEntity entity = VolumesDTO.toEntity((Volume) volume, false);
            entity.setNewItem(true);
            // A null set means no stored datastore points at this volume, and the volume is saved
            // without links.
            Set<DatastoreEntity> entities = datastoreMap.get(entity.getId());
            if (entities != null) {
               entities.forEach(ds -> entity.addDatastore(ds));
            }

            veSet.add(entity);
         }

         if (!veSet.isEmpty()) {
            volumeDAO.saveAll(veSet);
            volumeDAO.flush();
         }

      });

      logger.trace("Finished saving Volumes to DB");
   }

   /**
    * updates vcenter device inventory
    * @param vcenter
    */
   private void updateInventoryByVcenter(Device vcenter)
   {
      // A null device is a no-op; unlike the gateway path, facts are not checked before removal.
      if (vcenter == null) {
         return;
      }

      logger.trace("Entering updateInventoryByVcenter ");

      //remove the datastores that belong to the vcenter
      removeVCenterInventory(vcenter.getId());

      logger.trace("Starting Datastore Collection from VCenter Facts " + vcenter.getId());

      Set<InventoryUnit> dsSet = vcenterProvider.extractInventory(Collections.singletonList(vcenter));

      logger.trace("Ending Datastore Collection from VCenter Facts " + vcenter.getId());

      batches(new ArrayList<>(dsSet), MAX_BATCH_SIZE).forEach(batch -> {
         // A datastore's deviceId16 serves as the id of the volume it belongs to, and these ids
         // drive the lookup of stored volumes.
         Set<String> volIds = batch.stream().map(iu -> ((Datastore) iu).getDeviceId16()).filter(id -> id != null).collect(Collectors.toSet());
         List<VolumeEntity> volumeEntities = null;
         if (CollectionUtils.isNotEmpty(volIds)) {
            volumeEntities = volumeDAO.findAllById(volIds);
         }
         Map<String, VolumeEntity> volumeEntityMap = new HashMap<>();
         if (CollectionUtils.isNotEmpty(volumeEntities)) {
            for (VolumeEntity ve : volumeEntities) {
               volumeEntityMap.put(ve.getId(), ve);
            }
         }
         Set<VolumeEntity> volumeSetToUpdate = new HashSet<>();
         Set<DatastoreEntity> dsSetToInsert = new HashSet<>();

         for (InventoryUnit unit : batch) {
            Datastore datastore = (Datastore) unit;
            // Only the matched branch uses this entity and its new-item flag; the unmatched branch
            // builds a separate entity with the DatastoreEntity constructor.
            DatastoreEntity datastoreEntity = DatastoresDTO.toEntity(datastore);
            datastoreEntity.setNewItem(true);
            VolumeEntity volumeEntity = volumeEntityMap.get(datastore.getDeviceId16());
            // When the volume exists, the datastore is added to it and the volume is queued for
            // re-save; otherwise the datastore is saved on its own with no volume.
            if (volumeEntity != null) {
               volumeEntity.addDatastore(datastoreEntity);
               volumeSetToUpdate.add(volumeEntity);
            } else {
               dsSetToInsert.add(new DatastoreEntity(datastore));
            }
         }
         // Updated volumes are saved and flushed before the unlinked datastores, and each save is
         // followed by its own flush.
         if (!volumeSetToUpdate.isEmpty()) {
            volumeDAO.saveAll(volumeSetToUpdate);
            volumeDAO.flush();
         }
         if (!dsSetToInsert.isEmpty()) {
            datastoreDAO.saveAll(dsSetToInsert);
            datastoreDAO.flush();
         }

      });
      logger.trace("Leaving updateInventoryByVcenter ");

   }

   /**
    * removes gateway from volume inventory
    * @param deviceId
    */
   public void  removeGatewayInventory(String deviceId) {
      logger.trace("Entering removeGatewayInventory ");
      List<VolumeEntity> oldVolumes = volumeDAO.findAllByGatewayId(deviceId);
      if (CollectionUtils.isNotEmpty(oldVolumes)) {
         //remove datastores
         oldVolumes.forEach(v -> {
            if (!v.getDatastores().isEmpty()) {
               // Removal iterates over a copy because removeDatastore changes the volume's own
               // datastore collection, which cannot be modified while it is being iterated.
               Set<DatastoreEntity> currentDatastores = new HashSet<>(v.getDatastores());
               currentDatastores.forEach(ds -> v.removeDatastore(ds));
            }
         });
         volumeDAO.saveAll(oldVolumes);
         volumeDAO.flush();
         // The bulk delete runs only after the detach has been flushed.
         volumeDAO.deleteByGatewayId(deviceId);
         volumeDAO.flush();
      }
      logger.trace("Leaving removeGatewayInventory ");
   }

   /**
    * removes a vcenter from inventory
    * @param deviceId
    */
   public void removeVCenterInventory(String deviceId) {
      logger.trace("Entering removeVCenterInventory ");
      List<DatastoreEntity> oldDatastores = datastoreDAO.findAllByVcenterId(deviceId);
      if (CollectionUtils.isNotEmpty(oldDatastores)) {
         Map<String, VolumeEntity> volumeToUpdateMap = new HashMap<>();
         //remove datastores from associated volume, if there is one
         oldDatastores.forEach(d -> {
            if (d.getVolume() != null) {
               // The map keeps one entity per volume id, so two datastores of volume "v1" are both
               // removed from the same entity and that volume is saved only once.
               VolumeEntity ve = volumeToUpdateMap.get(d.getVolume().getId());
               if (null == ve) {
                  ve = d.getVolume();
               }
               ve.removeDatastore(d);
               volumeToUpdateMap.put(ve.getId(), ve);
            }
         });

         // Datastores with no volume add nothing to the map, so when no datastore had a volume, no
         // volume save happens before the delete.
         if (!volumeToUpdateMap.isEmpty()) {
            volumeDAO.saveAll(volumeToUpdateMap.values());
            volumeDAO.flush();
         }
         //remove the datastores
         datastoreDAO.deleteByVcenterId(deviceId);
         datastoreDAO.flush();
      }
      logger.trace("Leaving removeVCenterInventory ");

   }
   /**
    * updates the inventory for a single device if an inventory item exists in the Device Inventory
    * @param deviceId
    */
   @Override
   @Transactional
   public synchronized void updateInventory(String deviceId)
   {
      logger.debug("Entering updateInventory for device " + deviceId);
      // synchronized ends before the commit, so this lock, held until the commit, orders the updates
      volumeDAO.lockInventory();
      // An unknown device id, or a device whose type is neither scaleio nor vcenter, results in no
      // change to the inventory.
      ManagedDevice managedDevice = deviceInventoryService.getDeviceInventory(deviceId);
      if (managedDevice != null) {
         Device device = new Device(managedDevice);
         // The type is read from the wrapped Device here, while deleteInventory reads it from the
         // ManagedDevice directly.
         if (DeviceType.scaleio.equals(device.getDeviceType())) {
            updateInventoryByGateway(device);
         } else if (DeviceType.vcenter.equals(device.getDeviceType())) {
            updateInventoryByVcenter(device);
         }
      }
      logger.debug("Leaving updateInventory for device " + deviceId);
   }

   /**
    * deletes inventory for a particular device is it currently exists in the inventory
    * @param deviceId
    */
   @Override
   @Transactional
   public void deleteInventory(String deviceId) {
      ManagedDevice managedDevice = deviceInventoryService.getDeviceInventory(deviceId);
      if (managedDevice != null) {

         // The device id serves as the gateway id for volume removal or as the vcenter id for
         // datastore removal.
         if (DeviceType.scaleio.equals(managedDevice.getDeviceType())) {
            removeGatewayInventory(deviceId);
         } else if (DeviceType.vcenter.equals(managedDevice.getDeviceType())) {
            removeVCenterInventory(deviceId);
         }
      }
   }

   /**
    * retrieves a list of available volume names based on a name template and device
    * @param deviceId
    * @param volumeNameTemplate
    * @param count
    * @return
    */
   @Override
   public NumberList findAvailableVolumeNameSequences(String deviceId, String volumeNameTemplate, int count) {
      NumberList numberList = new NumberList();
      Collection<Integer> results = volumeDAO.findAvailableNumbersByName(deviceId, volumeNameTemplate, count);
      if (CollectionUtils.isNotEmpty(results)) {
         numberList.getNumbers().addAll(results);
      }
      return numberList;

   }

   /**
    * retrives available datastore names based on a name template, vcenter and datacenter
    * @param vcenterId
    * @param datacenterId
    * @param datastoreNameTemplate
    * @param count
    * @return
    */
   @Override
   public NumberList findAvailableDatastoreNameSequences(String vcenterId, String datacenterId, String datastoreNameTemplate, int count) {
      NumberList numberList = new NumberList();
      Collection<Integer> results = datastoreDAO.findAvailableNumbersByName(vcenterId, datacenterId, datastoreNameTemplate, count);

      if (CollectionUtils.isNotEmpty(results)) {
         numberList.getNumbers().addAll(results);
      }
      return numberList;

   }

   /**
    * lists the inventory of volumeEntities based on filter, sort and paging criteria
    * @param filter
    * @param sort
    * @param offset
    * @param limit
    * @return
    */
   @Override
   @Transactional
   public VolumeList getVolumes(String filter, String sort, int offset, int limit) {
      VolumeList result;
      // Offset and limit are given as row positions rather than page numbers, and results are
      // sorted by the single field named in sort.
      Pageable pageable = OffsetLimitPageable.of(offset, limit, Sort.by(sort));
      VolumeEntitySpecification specification = null;
      // With a blank filter the specification stays null, and the repository query then applies no
      // filtering.
      if (StringUtils.isNotBlank(filter)) {
         specification = new VolumeEntitySpecification(filter);
      }
      Page<VolumeEntity> results = volumeDAO.findAll(specification, pageable);
      // getTotalElements is the number of rows matching the filter, which toVolumeList uses for
      // the paging links.
      result = toVolumeList(results.getContent(), offset, limit, results.getTotalElements());
      return result;
   }

   /**
    * retrieves a volume by it's id
    * @param id
    * @return
    */
   @Override
   @Transactional
   public Volume getVolumeById(String id) {
      // Returns null when no volume has the given id.
      Volume result = null;
      Optional<VolumeEntity> optionalVolumeEntity = volumeDAO.findById(id);
      if (optionalVolumeEntity.isPresent()) {
         result = VolumesDTO.fromEntity(optionalVolumeEntity.get(), true);
      }
      return  result;
   }


   /**
    * Builds the response list from the current page and fills the paging block; total_instances
    * counts every stored volume whatever the filter, and the count is narrowed to int.
    */
   private VolumeList toVolumeList(List<VolumeEntity> results, int offset, int limit, long matching)  {
      VolumeList list = new VolumeList();
      if (CollectionUtils.isNotEmpty(results)) {
         list.setVolumes(results.stream()
                         .filter(Objects::nonNull)
                         .map(entity -> VolumesDTO.fromEntity(entity, true))
                         .collect(Collectors.toList()));
      }
      int total = (int) volumeDAO.count();
      list.setPaging(new Paging());
      list.getPaging().setTotal_matching_instances(matching);
      list.getPaging().setTotal_instances(total);
      list.getPaging().setFirst("volumes/volume");
      // For example, with offset 20, limit 10 and 25 matching rows, 30 is at least 25, so next
      // points to the bare first-page path instead of a further page.
      if (offset + limit >= matching) {
         list.getPaging().setNext("volumes/volume");
      } else {
         list.getPaging().setNext("volumes/volume?offset=" + (offset + limit) + "&limit=" + limit);
      }
      // For the same example the last link uses offset max(0, 25 - 10) = 15; with fewer matching
      // rows than limit the offset is clamped to 0.
      list.getPaging().setLast("volumes/volume?offset=" + Math.max(0, matching - limit) + "&limit=" + limit);
      return  list;
   }

   /**
    * Works like getVolumes for datastores: a blank filter means no specification, and offset and
    * limit become an offset-based pageable.
    */
   @Override
   @Transactional
   public DatastoreList getDatastores(String filter, String sort, int offset, int limit) {
      Pageable pageable = OffsetLimitPageable.of(offset, limit, Sort.by(sort));
      DatastoreEntitySpecification specification = null;
      if (StringUtils.isNotBlank(filter)) {
         specification = new DatastoreEntitySpecification(filter);
      }
      Page<DatastoreEntity> page = this.datastoreDAO.findAll(specification, pageable);
      return toDatastoreList(page.getContent(), offset, limit, page.getTotalElements());
   }

   /**
    * Returns null when no datastore has the given id.
    */
   @Override
   @Transactional
   public Datastore getDatastoreById(String id) {
      Datastore result = null;
      Optional<DatastoreEntity> optionalDatastoreEntity = datastoreDAO.findById(id);
      if (optionalDatastoreEntity.isPresent()) {
         result = DatastoresDTO.fromEntity(optionalDatastoreEntity.get(), true);
      }
      return  result;
   }


   /**
    * Works like toVolumeList with the datastore paths; for example, offset 0, limit 50 and 120
    * matching rows give next offset 50 and last offset 70.
    */
   private DatastoreList toDatastoreList(List<DatastoreEntity> results, int offset, int limit, long matching)  {
      DatastoreList list = new DatastoreList();
      if (CollectionUtils.isNotEmpty(results)) {
         list.setDatastores(results.stream().filter(Objects::nonNull)
            .map(entity -> DatastoresDTO.fromEntity(entity, true))
            .collect(Collectors.toList()));

      }
      int total = (int) datastoreDAO.count();
      list.setPaging(new Paging());
      list.getPaging().setTotal_matching_instances(matching);
      list.getPaging().setTotal_instances(total);
      list.getPaging().setFirst("volumes/datastore");
      if ( offset + limit >= matching ) {
         list.getPaging().setNext("volumes/datastore");
      } else {
         list.getPaging().setNext("volumes/datastore?offset=" + (offset + limit) + "&limit=" + limit);
      }
      list.getPaging().setLast("volumes/datastore?offset=" + Math.max(0, matching - limit) + "&limit=" + limit);
      return  list;
   }

   /**
    * Splits a list into a stream of batches based on length
    *
    * @param source The list to be split into batches
    * @param length The maximum length of each batch
    *
    * @return the stream of batches
    */
   public static <T> Stream<List<T>> batches(List<T> source, int length) {
      // A length of zero or less is rejected before any division; an empty source returns an empty
      // stream, since (0 - 1) / length would otherwise produce one bad range.
      if (length <= 0) {
         throw new IllegalArgumentException("length = " + length);
      }
      int size = source.size();
      if (size <= 0) {
         return Stream.empty();
      }
      int fullChunks = (size - 1) / length;
      return IntStream.range(0, fullChunks + 1).mapToObj(
         n -> source.subList(n * length, n == fullChunks ? size : (n + 1) * length));
   }

}
