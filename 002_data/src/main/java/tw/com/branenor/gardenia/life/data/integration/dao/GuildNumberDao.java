/*
 * Hands out per-source daily sequence numbers stored in As400GuildNumber rows. A caller reads the
 * row for a source and date under a pessimistic write lock, then writes the next number back with
 * updateSeq inside the same transaction, so concurrent callers are serialized.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildNumber;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildNumberPk;

public interface GuildNumberDao extends GenericIntegrationDao<As400GuildNumber, As400GuildNumberPk> {

	@Lock(LockModeType.PESSIMISTIC_WRITE) // 鎖定當日序號至交易結束, 同時的下一次取號須等本次提交
	@Query("SELECT num "
			+ "  FROM As400GuildNumber num "
			+ " WHERE num.as400GuildNumberPk.source = ? "
			+ "   AND num.as400GuildNumberPk.date = ? ")
	As400GuildNumber findBySourceAndDate(String source, Integer date);

	@Modifying
	@Query("UPDATE As400GuildNumber num "
			+ "  SET num.as400GuildNumberPk.number = ?1 "
			+ "    , num.updtime = ?2 "
			+ "WHERE num.as400GuildNumberPk = ?3")
	void updateSeq(String number, Integer updatetime, As400GuildNumberPk key);
}
