/*
 * Plain mutable holder for the data needed to create a plant record, split into three nested
 * beans: a StationBean for the site (with its own LocationBean and RegionBean), a FinanceBean for
 * prices, financing and four subsidy beans, and a MeteringBean for statistic-method settings. The
 * top-level object only keeps references to these three parts and passes them out through getters,
 * so callers fill it by taking a part and calling its setters. The no-argument constructors
 * cascade, so `new CreatePlantReqBean()` yields a fully built tree with no null nested beans. No
 * method validates, copies or derives anything; every value is stored and returned exactly as
 * given.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

import com.draradex.solarmanpro.util.DateTimeUtil;

/**
 * Neither constructor calls super explicitly, so Java runs BaseReqBean's no-argument constructor
 * first; that constructor must stay accessible for this class to compile.
 */
public class CreatePlantReqBean extends BaseReqBean {

    /**
     * Each of the three part references may be null if a caller passes null to the three-argument
     * constructor or a setter, because nothing here checks for it.
     */
    private
    FinanceBean finance;
    private MeteringBean metering;
    private StationBean station;

    /**
     * Delegates to the three-argument constructor with freshly built defaults, so each new request
     * owns its own nested beans rather than sharing them with other requests.
     */
    public CreatePlantReqBean() {
        this(new StationBean(), new FinanceBean(), new MeteringBean());
    }

    /**
     * Stores the given references as they are, with no copy and no null check; the caller and the
     * request then share the same nested objects.
     */
    public CreatePlantReqBean(StationBean station, FinanceBean finance, MeteringBean metering) {
        this.station = station;
        this.finance = finance;
        this.metering = metering;
    }

    /**
     * Returns the live FinanceBean, so `getFinance().setCurrency(...)` changes this request
     * directly without any call back to setFinance.
     */
    public FinanceBean getFinance() {
        return finance;
    }

    /**
     * Replaces the whole finance part; values set on the previous FinanceBean are not carried over
     * to the new one.
     */
    public void setFinance(FinanceBean finance) {
        this.finance = finance;
    }

    public MeteringBean getMetering() {
        return metering;
    }

    public void setMetering(MeteringBean metering) {
        this.metering = metering;
    }

    /**
     * Returns the live StationBean; its LocationBean and RegionBean are reached through it in the
     * same way, by reference.
     */
    public StationBean getStation() {
        return station;
    }

    /**
     * Replaces the station part, including the location and region objects it holds.
     */
    public void setStation(StationBean station) {
        this.station = station;
    }

    /**
     * Site description for the plant. Most fields are Strings, but createdDate and
     * startOperatingTime are longs and installedCapacity is a double, so those three can never be
     * null and read 0 when unset.
     */
    public static class StationBean {

        private String contactPhone;
        private String createdBy;
        /**
         * A long filled from DateTimeUtil by the default constructor, while the matching
         * lastModifiedDate below is a String; the two date fields of this bean have different
         * types.
         */
        private long createdDate;
        private String creatorOrganizationId;
        private String floorArea;
        private String gridConnectedTime;
        private String gridInterconnectionType;
        private String id;
        private String installationAzimuthAngle;
        private String installationTiltAngle;
        /**
         * Primitive double, so the default constructor stores 0.0 and there is no way to tell an
         * unset capacity from an explicit zero.
         */
        private double installedCapacity;
        private String lastModifiedBy;
        /**
         * Stored as a String, unlike createdDate; the shorter constructors leave it null.
         */
        private String lastModifiedDate;
        /**
         * Nested location object; the default constructor creates one, but the two explicit
         * constructors store whatever reference is passed, including null.
         */
        private LocationBean location;
        private String name;
        private String ownerAccountId;
        private String ownerRemark;
        private String ownerCompany;
        private String ownerName;
        private String pictureFile;
        private RegionBean region;
        /**
         * A long set by the default constructor from a separate call to
         * DateTimeUtil.getUTCSecondCurrentDate(), not copied from createdDate.
         */
        private long startOperatingTime;
        private String type;
        private String valid;

        /**
         * Builds a station with preset values, then relies on the 13-argument constructor to null
         * out the remaining eleven optional fields.
         */
        public StationBean() {
            // Argument-to-field mapping: contactPhone "", ownerCompany and ownerName null,
            // createdDate and startOperatingTime each from its own getUTCSecondCurrentDate() call,
            // gridInterconnectionType "DISTRIBUTED_FULLY", both angles null, installedCapacity 0,
            // name "", type "HOUSE_ROOF", plus a new default LocationBean and RegionBean.
            this("",
                    null, null, DateTimeUtil.getUTCSecondCurrentDate(), DateTimeUtil.getUTCSecondCurrentDate(), "DISTRIBUTED_FULLY", null, null, 0d, "", "HOUSE_ROOF",
                    new LocationBean(), new RegionBean());
        }

        /**
         * Short form that takes the thirteen values a caller is expected to supply; the order is
         * contact and owner first, then times, grid type, angles, capacity, name, type, location
         * and region, which differs from field declaration order.
         */
        public StationBean(String contactPhone, String ownerCompany, String ownerName, long createdDate, long startOperatingTime, String gridInterconnectionType,
                           String installationAzimuthAngle, String installationTiltAngle, double installedCapacity, String name,
                           String type, LocationBean location, RegionBean region) {
            // The eleven trailing nulls map in order to createdBy, creatorOrganizationId,
            // floorArea, gridConnectedTime, id, lastModifiedBy, lastModifiedDate, ownerAccountId,
            // ownerRemark, pictureFile and valid.
            this(contactPhone, ownerCompany, ownerName, createdDate, startOperatingTime, gridInterconnectionType, installationAzimuthAngle, installationTiltAngle, installedCapacity, name, type, location, region, null, null, null, null, null, null, null, null, null, null, null);
        }

        /**
         * Full constructor that every other StationBean constructor ends in. Most parameters are
         * adjacent Strings, so swapping two of them compiles silently; match each call against
         * this exact order.
         */
        public StationBean(String contactPhone, String ownerCompany, String ownerName, long createdDate, long startOperatingTime, String gridInterconnectionType,
                           String installationAzimuthAngle, String installationTiltAngle, double installedCapacity, String name,
                           String type, LocationBean location, RegionBean region, String createdBy, String creatorOrganizationId, String floorArea, String gridConnectedTime, String id, String lastModifiedBy, String lastModifiedDate, String ownerAccountId, String ownerRemark, String pictureFile, String valid) {
            // Plain field-by-field assignment with no copying, trimming or null checks; nested
            // location and region are kept by reference.
            this.contactPhone = contactPhone;
            this.createdBy = createdBy;
            this.createdDate = createdDate;
            this.creatorOrganizationId = creatorOrganizationId;
            this.floorArea = floorArea;
            this.gridConnectedTime = gridConnectedTime;
            this.gridInterconnectionType = gridInterconnectionType;
            this.id = id;
            this.installationAzimuthAngle = installationAzimuthAngle;
            this.installationTiltAngle = installationTiltAngle;
            this.installedCapacity = installedCapacity;
            this.lastModifiedBy = lastModifiedBy;
            this.lastModifiedDate = lastModifiedDate;
            this.location = location;
            this.name = name;
            this.ownerAccountId = ownerAccountId;
            this.ownerRemark = ownerRemark;
            this.ownerCompany = ownerCompany;
            this.ownerName = ownerName;
            this.pictureFile = pictureFile;
            this.region = region;
            this.startOperatingTime = startOperatingTime;
            this.type = type;
            this.valid = valid;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        /**
         * Returns the raw long set at construction or by setCreatedDate; no conversion is done
         * here.
         */
        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

        public String getCreatorOrganizationId() {
            return creatorOrganizationId;
        }

        public void setCreatorOrganizationId(String creatorOrganizationId) {
            this.creatorOrganizationId = creatorOrganizationId;
        }

        public String getFloorArea() {
            return floorArea;
        }

        public void setFloorArea(String floorArea) {
            this.floorArea = floorArea;
        }

        public String getGridConnectedTime() {
            return gridConnectedTime;
        }

        public void setGridConnectedTime(String gridConnectedTime) {
            this.gridConnectedTime = gridConnectedTime;
        }

        public String getGridInterconnectionType() {
            return gridInterconnectionType;
        }

        public void setGridInterconnectionType(String gridInterconnectionType) {
            this.gridInterconnectionType = gridInterconnectionType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInstallationAzimuthAngle() {
            return installationAzimuthAngle;
        }

        public void setInstallationAzimuthAngle(String installationAzimuthAngle) {
            this.installationAzimuthAngle = installationAzimuthAngle;
        }

        public String getInstallationTiltAngle() {
            return installationTiltAngle;
        }

        public void setInstallationTiltAngle(String installationTiltAngle) {
            this.installationTiltAngle = installationTiltAngle;
        }

        /**
         * Returns the primitive value, so an unset capacity reads 0.0, never null.
         */
        public double getInstalledCapacity() {
            return installedCapacity;
        }

        public void setInstalledCapacity(double installedCapacity) {
            this.installedCapacity = installedCapacity;
        }

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        /**
         * Returns the live LocationBean, so setting address, lat or lng on the result changes this
         * station.
         */
        public LocationBean getLocation() {
            return location;
        }

        /**
         * Accepts null and replaces the previous location object entirely.
         */
        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOwnerAccountId() {
            return ownerAccountId;
        }

        public void setOwnerAccountId(String ownerAccountId) {
            this.ownerAccountId = ownerAccountId;
        }

        public String getOwnerRemark() {
            return ownerRemark;
        }

        public void setOwnerRemark(String ownerRemark) {
            this.ownerRemark = ownerRemark;
        }

        public String getOwnerCompany() {
            return ownerCompany;
        }

        public void setOwnerCompany(String ownerCompany) {
            this.ownerCompany = ownerCompany;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getPictureFile() {
            return pictureFile;
        }

        public void setPictureFile(String pictureFile) {
            this.pictureFile = pictureFile;
        }

        /**
         * Returns the live RegionBean; changes to its levels or timezone apply to this station
         * directly.
         */
        public RegionBean getRegion() {
            return region;
        }

        /**
         * Replaces the whole region object; no field from the previous one is kept.
         */
        public void setRegion(RegionBean region) {
            this.region = region;
        }

        public long getStartOperatingTime() {
            return startOperatingTime;
        }

        public void setStartOperatingTime(long startOperatingTime) {
            this.startOperatingTime = startOperatingTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValid() {
            return valid;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }

        /**
         * Address text plus latitude and longitude as primitive doubles, so the coordinates always
         * hold a number.
         */
        public static class LocationBean {

            public LocationBean() {
                // Default starts with a null address and both coordinates set to 999d, not left at
                // 0.
                this(null, 999d, 999d);
            }

            /**
             * These fields have no initializers, so declaring them after the constructor has no
             * effect on construction order.
             */
            private String address;
            private double lat;
            private double lng;

            /**
             * Stores the values as given; no range check is applied to lat or lng.
             */
            public LocationBean(String address, double lat, double lng) {
                this.address = address;
                this.lat = lat;
                this.lng = lng;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }

        /**
         * Five level strings plus a nation id and a timezone, all Strings, with no check linking
         * them to each other.
         */
        public static class RegionBean {
            public RegionBean() {
                // Default leaves all seven fields null.
                this(null, null, null, null, null, null, null);
            }

            private String level1;
            private String level2;
            private String level3;
            private String level4;
            private String level5;
            private String nationId;
            private String timezone;

            /**
             * Parameter order matches field declaration order: level1 to level5, then nationId,
             * then timezone.
             */
            public RegionBean(String level1, String level2, String level3, String level4, String level5, String nationId, String timezone) {
                this.level1 = level1;
                this.level2 = level2;
                this.level3 = level3;
                this.level4 = level4;
                this.level5 = level5;
                this.nationId = nationId;
                this.timezone = timezone;
            }

            public String getLevel1() {
                return level1;
            }

            public void setLevel1(String level1) {
                this.level1 = level1;
            }

            public String getLevel2() {
                return level2;
            }

            public void setLevel2(String level2) {
                this.level2 = level2;
            }

            public String getLevel3() {
                return level3;
            }

            public void setLevel3(String level3) {
                this.level3 = level3;
            }

            public String getLevel4() {
                return level4;
            }

            public void setLevel4(String level4) {
                this.level4 = level4;
            }

            public String getLevel5() {
                return level5;
            }

            public void setLevel5(String level5) {
                this.level5 = level5;
            }

            public String getNationId() {
                return nationId;
            }

            public void setNationId(String nationId) {
                this.nationId = nationId;
            }

            public String getTimezone() {
                return timezone;
            }

            public void setTimezone(String timezone) {
                this.timezone = timezone;
            }
        }
    }

    /**
     * Metering settings held entirely as Strings, including the date fields, so every field can be
     * null and none defaults to a number.
     */
    public static class MeteringBean {

        private String batteryStatisticMethod;
        private String consumptionStatisticMethod;
        private String generationStatisticMethod;
        private String generationTotalOffset;
        private String irradianceStatisticMethod;
        /**
         * Independent of FinanceBean.powerStationId and any station id; nothing here keeps them in
         * step.
         */
        private String powerStationId;
        private String repeatedHint;
        /**
         * The only metering field the default constructor fills; every other one starts null.
         */
        private String theoryConsumeProportion;
        private String utilityStatisticMethod;
        private String statisticMethodSettingStrategy;
        private String consumeProportionStatisticMethod;
        private String cumulativeElectricMethod;
        private String createdBy;
        /**
         * Stored as a String here, while StationBean keeps its createdDate as a long.
         */
        private String createdDate;
        private String lastModifiedBy;
        private String lastModifiedDate;

        /**
         * Passes an empty string for theoryConsumeProportion, so it is the only non-null field in
         * a default MeteringBean.
         */
        public MeteringBean() {
            this("");
        }

        /**
         * Shortcut that sets theoryConsumeProportion and leaves the other fifteen fields null.
         */
        public MeteringBean(String theoryConsumeProportion) {
            // The fifteen nulls line up, in order, with batteryStatisticMethod through
            // lastModifiedDate in the full constructor's parameter list.
            this(theoryConsumeProportion, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        }

        /**
         * theoryConsumeProportion is the first parameter even though it is declared eighth among
         * the fields; calls must follow this parameter order, not the field order.
         */
        public MeteringBean(String theoryConsumeProportion, String batteryStatisticMethod, String consumptionStatisticMethod, String generationStatisticMethod, String generationTotalOffset, String irradianceStatisticMethod, String powerStationId, String repeatedHint, String utilityStatisticMethod, String statisticMethodSettingStrategy, String consumeProportionStatisticMethod, String cumulativeElectricMethod, String createdBy, String createdDate, String lastModifiedBy, String lastModifiedDate) {
            // Straight assignment of each argument to its field; null arguments stay null.
            this.batteryStatisticMethod = batteryStatisticMethod;
            this.consumptionStatisticMethod = consumptionStatisticMethod;
            this.generationStatisticMethod = generationStatisticMethod;
            this.generationTotalOffset = generationTotalOffset;
            this.irradianceStatisticMethod = irradianceStatisticMethod;
            this.powerStationId = powerStationId;
            this.repeatedHint = repeatedHint;
            this.theoryConsumeProportion = theoryConsumeProportion;
            this.utilityStatisticMethod = utilityStatisticMethod;
            this.statisticMethodSettingStrategy = statisticMethodSettingStrategy;
            this.consumeProportionStatisticMethod = consumeProportionStatisticMethod;
            this.cumulativeElectricMethod = cumulativeElectricMethod;
            this.createdBy = createdBy;
            this.createdDate = createdDate;
            this.lastModifiedBy = lastModifiedBy;
            this.lastModifiedDate = lastModifiedDate;
        }

        public String getBatteryStatisticMethod() {
            return batteryStatisticMethod;
        }

        public void setBatteryStatisticMethod(String batteryStatisticMethod) {
            this.batteryStatisticMethod = batteryStatisticMethod;
        }

        public String getConsumptionStatisticMethod() {
            return consumptionStatisticMethod;
        }

        public void setConsumptionStatisticMethod(String consumptionStatisticMethod) {
            this.consumptionStatisticMethod = consumptionStatisticMethod;
        }

        public String getGenerationStatisticMethod() {
            return generationStatisticMethod;
        }

        public void setGenerationStatisticMethod(String generationStatisticMethod) {
            this.generationStatisticMethod = generationStatisticMethod;
        }

        public String getGenerationTotalOffset() {
            return generationTotalOffset;
        }

        public void setGenerationTotalOffset(String generationTotalOffset) {
            this.generationTotalOffset = generationTotalOffset;
        }

        public String getIrradianceStatisticMethod() {
            return irradianceStatisticMethod;
        }

        public void setIrradianceStatisticMethod(String irradianceStatisticMethod) {
            this.irradianceStatisticMethod = irradianceStatisticMethod;
        }

        public String getPowerStationId() {
            return powerStationId;
        }

        /**
         * Stored as given and never filled by any constructor path other than the full one.
         */
        public void setPowerStationId(String powerStationId) {
            this.powerStationId = powerStationId;
        }

        public String getRepeatedHint() {
            return repeatedHint;
        }

        public void setRepeatedHint(String repeatedHint) {
            this.repeatedHint = repeatedHint;
        }

        public String getTheoryConsumeProportion() {
            return theoryConsumeProportion;
        }

        public void setTheoryConsumeProportion(String theoryConsumeProportion) {
            this.theoryConsumeProportion = theoryConsumeProportion;
        }

        public String getUtilityStatisticMethod() {
            return utilityStatisticMethod;
        }

        public void setUtilityStatisticMethod(String utilityStatisticMethod) {
            this.utilityStatisticMethod = utilityStatisticMethod;
        }

        public String getStatisticMethodSettingStrategy() {
            return statisticMethodSettingStrategy;
        }

        public void setStatisticMethodSettingStrategy(String statisticMethodSettingStrategy) {
            this.statisticMethodSettingStrategy = statisticMethodSettingStrategy;
        }

        public String getConsumeProportionStatisticMethod() {
            return consumeProportionStatisticMethod;
        }

        public void setConsumeProportionStatisticMethod(String consumeProportionStatisticMethod) {
            this.consumeProportionStatisticMethod = consumeProportionStatisticMethod;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        /**
         * Declared after the metadata getters but backs the cumulativeElectricMethod field like
         * the others; it defaults to null.
         */
        public String getCumulativeElectricMethod() {
            return cumulativeElectricMethod;
        }

        /**
         * Stores the value as given; no list of allowed method names is checked here.
         */
        public void setCumulativeElectricMethod(String cumulativeElectricMethod) {
            this.cumulativeElectricMethod = cumulativeElectricMethod;
        }
    }

    /**
     * Price, financing and subsidy data for the plant. Fields mix primitives and Strings, so unset
     * doubles and longs read 0 while unset Strings read null or, from the default constructor, an
     * empty string.
     */
    public static class FinanceBean {

        /**
         * Kept as a String even though the other price fields are doubles; the default constructor
         * leaves it null.
         */
        private String mergeElectricPrice;
        private double benchmarkPrice;
        private double consumptionPrice;
        /**
         * The four subsidy references share one shape, a unitAmount and a term, and each is filled
         * with a zeroed bean by the default constructor.
         */
        private CountySubsidyBean countySubsidy;
        private double desulfurizationPrice;
        /**
         * Primitive boolean, so it is false until set; its getter is named isFinancing, not
         * getFinancing.
         */
        private boolean financing;
        private double financingInterestRate;
        /**
         * financingPeriod and financingTerm are both longs that default to 0; no code here relates
         * one to the other.
         */
        private long financingPeriod;
        private long financingTerm;
        private NationalSubsidyBean nationalSubsidy;
        private String powerStationId;
        private PrefecturalSubsidyBean prefecturalSubsidy;
        private ProvincialSubsidyBean provincialSubsidy;
        private String tariffUrl;
        private String currency;
        /**
         * A String, while constructionSubsidy beside it is a double, so a cost and its subsidy are
         * handled with different types.
         */
        private String constructionCost;
        private double constructionSubsidy;
        private String constructionDate;
        /**
         * Like constructionCost, stored as a String, and left null by every constructor except the
         * longest one.
         */
        private String financingAmount;
        private double financingProportion;
        private String financingRepaymentMethod;
        private String createdBy;
        private String createdDate;
        private String lastModifiedBy;
        private String lastModifiedDate;

        /**
         * Default financing setup: not financed, all numeric fields zero, a repayment method
         * preset, and four zeroed subsidy beans.
         */
        public FinanceBean() {
            // Argument-to-field mapping: financing false, mergeElectricPrice null, benchmarkPrice
            // 0, constructionCost "", constructionSubsidy 0, consumptionPrice 0, currency "",
            // desulfurizationPrice 0, interest rate 0, period 0, proportion 0, repayment method
            // "EQUAL_LOAN", tariffUrl "", term 0, powerStationId null, then new county, national,
            // prefectural and provincial subsidy beans.
            this(false, null, 0d, "", 0D, 0d, "", 0d, 0d, 0l, 0d, "EQUAL_LOAN", "", 0l, null, new CountySubsidyBean(), new NationalSubsidyBean(), new PrefecturalSubsidyBean(), new ProvincialSubsidyBean());
        }

        /**
         * Nineteen-argument form that leaves the six audit and date fields to the full
         * constructor; its order starts with the financing flag and ends with the four subsidies.
         */
        public FinanceBean(boolean financing, String mergeElectricPrice, double benchmarkPrice, String constructionCost, double constructionSubsidy, double consumptionPrice, String currency,
                           double desulfurizationPrice, double financingInterestRate, long financingPeriod, double financingProportion, String financingRepaymentMethod, String tariffUrl, long financingTerm, String powerStationId, CountySubsidyBean countySubsidy, NationalSubsidyBean nationalSubsidy,
                           PrefecturalSubsidyBean prefecturalSubsidy, ProvincialSubsidyBean provincialSubsidy) {
            // The six trailing nulls become constructionDate, financingAmount, createdBy,
            // createdDate, lastModifiedBy and lastModifiedDate, in that order.
            this(financing, mergeElectricPrice, benchmarkPrice, constructionCost, constructionSubsidy, consumptionPrice, currency,
                    desulfurizationPrice, financingInterestRate, financingPeriod, financingProportion, financingRepaymentMethod, tariffUrl, financingTerm, powerStationId, countySubsidy, nationalSubsidy,
                    prefecturalSubsidy, provincialSubsidy, null, null, null, null, null, null);
        }

        /**
         * Full constructor reached from both shorter ones. Many neighbouring parameters share a
         * type (runs of doubles and Strings), so a swapped argument compiles silently; match calls
         * against this order.
         */
        public FinanceBean(boolean financing, String mergeElectricPrice, double benchmarkPrice, String constructionCost, double constructionSubsidy, double consumptionPrice, String currency,
                           double desulfurizationPrice, double financingInterestRate, long financingPeriod, double financingProportion, String financingRepaymentMethod, String tariffUrl, long financingTerm, String powerStationId, CountySubsidyBean countySubsidy, NationalSubsidyBean nationalSubsidy,
                           PrefecturalSubsidyBean prefecturalSubsidy, ProvincialSubsidyBean provincialSubsidy, String constructionDate, String financingAmount, String createdBy, String createdDate, String lastModifiedBy, String lastModifiedDate) {
            // Each argument is assigned to its field in turn; subsidy beans are kept by reference,
            // so the caller's objects become this bean's subsidies.
            this.mergeElectricPrice = mergeElectricPrice;
            this.benchmarkPrice = benchmarkPrice;
            this.consumptionPrice = consumptionPrice;
            this.countySubsidy = countySubsidy;
            this.desulfurizationPrice = desulfurizationPrice;
            this.financing = financing;
            this.financingInterestRate = financingInterestRate;
            this.financingPeriod = financingPeriod;
            this.financingTerm = financingTerm;
            this.nationalSubsidy = nationalSubsidy;
            this.powerStationId = powerStationId;
            this.prefecturalSubsidy = prefecturalSubsidy;
            this.provincialSubsidy = provincialSubsidy;
            this.tariffUrl = tariffUrl;
            this.currency = currency;
            this.constructionCost = constructionCost;
            this.constructionSubsidy = constructionSubsidy;
            this.constructionDate = constructionDate;
            this.financingAmount = financingAmount;
            this.financingProportion = financingProportion;
            this.financingRepaymentMethod = financingRepaymentMethod;
            this.createdBy = createdBy;
            this.createdDate = createdDate;
            this.lastModifiedBy = lastModifiedBy;
            this.lastModifiedDate = lastModifiedDate;
        }

        public double getBenchmarkPrice() {
            return benchmarkPrice;
        }

        public void setBenchmarkPrice(double benchmarkPrice) {
            this.benchmarkPrice = benchmarkPrice;
        }

        public double getConsumptionPrice() {
            return consumptionPrice;
        }

        public void setConsumptionPrice(double consumptionPrice) {
            this.consumptionPrice = consumptionPrice;
        }

        /**
         * Returns the live subsidy object; setting unitAmount or term on it changes this
         * FinanceBean without any setter call.
         */
        public CountySubsidyBean getCountySubsidy() {
            return countySubsidy;
        }

        public void setCountySubsidy(CountySubsidyBean countySubsidy) {
            this.countySubsidy = countySubsidy;
        }

        public double getDesulfurizationPrice() {
            return desulfurizationPrice;
        }

        public void setDesulfurizationPrice(double desulfurizationPrice) {
            this.desulfurizationPrice = desulfurizationPrice;
        }

        /**
         * Boolean accessor uses the is-prefix; it returns false on a default bean.
         */
        public boolean isFinancing() {
            return financing;
        }

        public void setFinancing(boolean financing) {
            this.financing = financing;
        }

        public double getFinancingInterestRate() {
            return financingInterestRate;
        }

        public void setFinancingInterestRate(double financingInterestRate) {
            this.financingInterestRate = financingInterestRate;
        }

        public long getFinancingPeriod() {
            return financingPeriod;
        }

        public void setFinancingPeriod(long financingPeriod) {
            this.financingPeriod = financingPeriod;
        }

        public long getFinancingTerm() {
            return financingTerm;
        }

        public void setFinancingTerm(long financingTerm) {
            this.financingTerm = financingTerm;
        }

        /**
         * Returns the live national subsidy bean, shared with whoever passed it in.
         */
        public NationalSubsidyBean getNationalSubsidy() {
            return nationalSubsidy;
        }

        public void setNationalSubsidy(NationalSubsidyBean nationalSubsidy) {
            this.nationalSubsidy = nationalSubsidy;
        }

        public String getPowerStationId() {
            return powerStationId;
        }

        public void setPowerStationId(String powerStationId) {
            this.powerStationId = powerStationId;
        }

        public PrefecturalSubsidyBean getPrefecturalSubsidy() {
            return prefecturalSubsidy;
        }

        public void setPrefecturalSubsidy(PrefecturalSubsidyBean prefecturalSubsidy) {
            this.prefecturalSubsidy = prefecturalSubsidy;
        }

        public ProvincialSubsidyBean getProvincialSubsidy() {
            return provincialSubsidy;
        }

        public void setProvincialSubsidy(ProvincialSubsidyBean provincialSubsidy) {
            this.provincialSubsidy = provincialSubsidy;
        }

        public String getTariffUrl() {
            return tariffUrl;
        }

        public void setTariffUrl(String tariffUrl) {
            this.tariffUrl = tariffUrl;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getConstructionCost() {
            return constructionCost;
        }

        public void setConstructionCost(String constructionCost) {
            this.constructionCost = constructionCost;
        }

        public double getConstructionSubsidy() {
            return constructionSubsidy;
        }

        public void setConstructionSubsidy(double constructionSubsidy) {
            this.constructionSubsidy = constructionSubsidy;
        }

        public String getConstructionDate() {
            return constructionDate;
        }

        public void setConstructionDate(String constructionDate) {
            this.constructionDate = constructionDate;
        }

        public String getFinancingAmount() {
            return financingAmount;
        }

        public void setFinancingAmount(String financingAmount) {
            this.financingAmount = financingAmount;
        }

        public double getFinancingProportion() {
            return financingProportion;
        }

        public void setFinancingProportion(double financingProportion) {
            this.financingProportion = financingProportion;
        }

        /**
         * Returns "EQUAL_LOAN" on a default bean and null only if a caller set null.
         */
        public String getFinancingRepaymentMethod() {
            return financingRepaymentMethod;
        }

        public void setFinancingRepaymentMethod(String financingRepaymentMethod) {
            this.financingRepaymentMethod = financingRepaymentMethod;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        /**
         * Returns null on a default bean, since the default constructor passes null for this
         * String.
         */
        public String getMergeElectricPrice() {
            return mergeElectricPrice;
        }

        public void setMergeElectricPrice(String mergeElectricPrice) {
            this.mergeElectricPrice = mergeElectricPrice;
        }

        /**
         * County-level subsidy holding a per-unit amount and a term; its structure matches the
         * other three subsidy classes, but it is a separate type, so they cannot be swapped for
         * one another.
         */
        public static class CountySubsidyBean {
            public CountySubsidyBean() {
                // The int literals 0 widen to 0.0 for unitAmount and 0L for term, so a default
                // subsidy holds 0.0 and 0.
                this(0, 0);
            }

            /**
             * unitAmount is a double and term a long, so neither can be null; 0 marks the unset
             * state.
             */
            private double unitAmount;
            private long term;

            /**
             * Stores both values as given; negative amounts or terms are not rejected.
             */
            public CountySubsidyBean(double unitAmount, long term) {
                this.unitAmount = unitAmount;
                this.term = term;
            }

            public double getUnitAmount() {
                return unitAmount;
            }

            public void setUnitAmount(double unitAmount) {
                this.unitAmount = unitAmount;
            }

            public long getTerm() {
                return term;
            }

            public void setTerm(long term) {
                this.term = term;
            }
        }

        /**
         * National-level counterpart of the county subsidy, with the same two fields and the same
         * zero defaults.
         */
        public static class NationalSubsidyBean {
            public NationalSubsidyBean() {
                // Same widening as in the county bean: the result holds 0.0 and 0L.
                this(0, 0);
            }

            private double unitAmount;
            private long term;

            public NationalSubsidyBean(double unitAmount, long term) {
                this.unitAmount = unitAmount;
                this.term = term;
            }

            public double getUnitAmount() {
                return unitAmount;
            }

            public void setUnitAmount(double unitAmount) {
                this.unitAmount = unitAmount;
            }

            public long getTerm() {
                return term;
            }

            public void setTerm(long term) {
                this.term = term;
            }
        }

        /**
         * Prefectural-level subsidy; its fields are declared before the constructors here, which
         * behaves the same as the other subsidy classes since no field has an initializer.
         */
        public static class PrefecturalSubsidyBean {
            private double unitAmount;
            private long term;

            public PrefecturalSubsidyBean() {
                this(0, 0);
            }

            /**
             * Stores unitAmount and term unchecked, like the other subsidy constructors.
             */
            public PrefecturalSubsidyBean(double unitAmount, long term) {
                this.unitAmount = unitAmount;
                this.term = term;
            }

            public double getUnitAmount() {
                return unitAmount;
            }

            public void setUnitAmount(double unitAmount) {
                this.unitAmount = unitAmount;
            }

            public long getTerm() {
                return term;
            }

            public void setTerm(long term) {
                this.term = term;
            }
        }

        /**
         * Provincial-level subsidy, the last of the four same-shaped subsidy types referenced by
         * FinanceBean.
         */
        public static class ProvincialSubsidyBean {
            public ProvincialSubsidyBean() {
                // Default yields unitAmount 0.0 and term 0 through int-to-double and int-to-long
                // widening.
                this(0, 0);
            }

            private double unitAmount;
            private long term;

            /**
             * Both values are kept as passed; no range limits are enforced.
             */
            public ProvincialSubsidyBean(double unitAmount, long term) {
                this.unitAmount = unitAmount;
                this.term = term;
            }

            public double getUnitAmount() {
                return unitAmount;
            }

            public void setUnitAmount(double unitAmount) {
                this.unitAmount = unitAmount;
            }

            public long getTerm() {
                return term;
            }

            /**
             * Plain store of the term; as everywhere in these beans, no validation or derived
             * update follows.
             */
            public void setTerm(long term) {
                this.term = term;
            }
        }
    }
}
