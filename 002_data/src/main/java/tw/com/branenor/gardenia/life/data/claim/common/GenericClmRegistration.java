/*
 * JPA column mapping shared by claim registration entities. It covers the case number, accident
 * person, date and location, reporter contact numbers, status and sub-status, the applicant, the
 * submitting unit and the case handler. Every Bean Validation constraint here is bound to the
 * RegistrationAdd or RegistrationEdit group, so it runs only when a validator is asked for one of
 * those groups, and default-group validation ignores it. On construction, sms starts false and
 * registrationDate starts at the current time. Fields marked deprecated are still mapped and
 * persisted like the rest.
 */
package tw.com.branenor.gardenia.life.data.claim.common;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.NotEmpty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.commons.validation.constraints.Mobile;
import tw.com.branenor.gardenia.life.data.claim.common.validation.ClmRegistrationValidation;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmAccidentHandler;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmStatus;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmSubStatus;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.Relation;
import tw.com.branenor.gardenia.life.data.common.validation.Past;

@MappedSuperclass
@Getter
@Setter
@ToString
public abstract class GenericClmRegistration extends GardeniaEntity {

    /**
     * 案件編號
     */
    @Column(name = "CASE_NO", length = 20, nullable = false, unique = true)
    private String caseNo;

    /**
     * 申請項目代碼
     */
    @NotEmpty(groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Size(max = 50, groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Column(name = "C_AY_IT_ID", length = 50)
    private String clmApplyItemId;

    /**
     * 事故ID (外部)
     */
    @NotEmpty(groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Size(max = 10, groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Column(name = "ADT_ID", length = 10)
    private String accidId;

    /**
     * 事故人姓名
     */
    @Size(max = 100, groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Column(name = "ADT_NAME", length = 100)
    private String accidName;

    /**
     * 事故日期
     */
    @Past(groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @NotNull(groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Column(name = "ADT_DT")
    private LocalDate accidDate;

    /**
     * 員工代碼
     */
    @Deprecated
    @Column(name = "EMP_ID", length = 10)
    private String employeeId;

    /**
     * 員工姓名
     */
    @Deprecated
    @Column(name = "EMP_NAME", length = 100)
    private String employeeName;

    /**
     * 眷屬關係
     */
    @Deprecated
    @Enumerated(EnumType.STRING)
    @Column(name = "FAMILY_RLT", length = 5)
    private Relation familyRelation;


    /*************************************************************************************
     * 報案人資訊
     *************************************************************************************/

    /**
     * 電話 區碼
     */
    @Pattern(regexp = "^[\\d]*$", message = "請勿輸入0-9以外文字", groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Size(max = 5, groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Column(name = "TEL_CITY", length = 5)
    private String telCity;

    /**
     * 電話 鄉碼
     */
    @Pattern(regexp = "^[\\d]*$", message = "請勿輸入0-9以外文字", groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Size(max = 4, groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Column(name = "TEL_AREA", length = 4)
    private String telArea;

    /**
     * 電話 號碼
     */
    @Pattern(regexp = "^[\\d-]*$", message = "請勿輸入0-9以外文字", groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Size(max = 20, groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Column(name = "TEL", length = 20)
    private String tel;

    /**
     * 電話 分機
     */
    @Pattern(regexp = "^[\\d-]*$", message = "請勿輸入0-9以外文字", groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Size(max = 6, groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Column(name = "TEL_EXT", length = 6)
    private String telExt;

    /**
     * 報案人手機
     */
    @Mobile(groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Size(max = 20, groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Column(name = "ADT_MBL", length = 20)
    private String accidMobile;

    /**
     * 是否簡訊通知
     */
    @Column(name = "SMS")
    private Boolean sms = false;

    /**
     * 發生地點(縣市)
     */
    @NotEmpty(groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Column(name = "ADT_LOC1")
    private String accidLoc1;

    /**
     * 發生地點(鄉鎮)
     */
    @Column(name = "ADT_LOC2")
    private String accidLoc2;

    /**
     * 發生地點(村里)
     */
    @Column(name = "ADT_LOC3")
    private String accidLoc3;

    /**
     * 發生地點(路)
     */
    @Column(name = "ADT_LOC4")
    private String accidLoc4;

    /**
     * 發生地點
     */
    @Size(max = 500, groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Column(name = "ADT_L_DESC", length = 500)
    private String accidLocationDesc;

    /**
     * 事故發生狀況
     */
    @Size(max = 2000, groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Column(name = "ADT_DESC", length = 2000)
    private String accidDesc;

    /**
     * 申請狀態
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "ST", length = 15)
    private ClmStatus status;

    /**
     * 申請子狀態
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "SUB_ST", length = 15)
    private ClmSubStatus subStatus;

    /**
     * 事故處理單位
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "ADT_HDL", length = 20)
    private ClmAccidentHandler accidHandler;

    /**
     * 事故處理部門
     */
    @Size(max = 100, groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Column(name = "ADT_DEPT", length = 100)
    private String accidDept;

    /**
     * 申請日期
     */
    @Deprecated
    @Column(name = "AY_DT")
    private LocalDate applyDate;

    /**
     * 登錄日期
     */
    @Past(groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @NotNull(groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Column(name = "RGST_DT")
    private LocalDateTime registrationDate = LocalDateTime.now();

    /**
     * 申請人
     */
    @NotEmpty(groups = {ClmRegistrationValidation.RegistrationAdd.class, ClmRegistrationValidation.RegistrationEdit.class})
    @Column(name = "APPLICANT")
    private String applicant;

    /**
     * 申請人與事故人關係
     */
    @Column(name = "APP_RLT")
    private String appRelation;

    /**
     * 送件單位
     */
    @Column(name = "DLV")
    private String delivery;

    /**
     * 送件單位Employee
     */
    @Column(name = "DLV_EMP_ID")
    private String deliveryEmployeeId;

    /**
     * 送件單位的ID
     */
    @Column(name = "DLV_ID")
    private String deliveryId;

    /**
     * 送件單位的人名
     */
    @Column(name = "DLV_NAME")
    private String deliveryName;

    /**
     * 送件單位所屬單位名稱
     */
    @Column(name = "DLV_UN")
    private String deliveryUnit;

    /**
     * 送件單位電話
     */
    @Column(name = "DLV_TEL")
    private String deliveryTel;

    /**
     * 案件經辦人
     */
    @Column(name = "HDL_ID")
    private String handlerId;

    /**
     * 業務單位代碼
     */
    @Column(name = "DEPT_ID")
    private String deptId;

    /**
     * 保留的第2個經辦人
     */
    @Deprecated
    @Column(name = "HDL2_ID")
    private String handler2Id;

}
