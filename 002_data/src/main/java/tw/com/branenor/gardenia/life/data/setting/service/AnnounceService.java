/*
 * Service contract for Announce entities; it adds nothing to GardeniaService.
 */
package tw.com.branenor.gardenia.life.data.setting.service;

import tw.com.branenor.gardenia.life.data.common.service.GardeniaService;
import tw.com.branenor.gardenia.life.data.setting.entity.Announce;

public interface AnnounceService extends GardeniaService<Announce> {
}
