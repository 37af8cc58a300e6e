/*
 * Holds the data for editing one plant as a tree of mutable beans. A StationBean (with its
 * LocationBean and RegionBean), a MeteringBean and a FinanceBean (with four subsidy beans) are
 * filled first, either through their constructors or setters. They are then handed to the outer
 * bean along with two objects typed by nested classes of PlantDetailRetBean. No method computes,
 * validates, converts or copies anything: each setter and constructor only assigns, so nested
 * objects stay shared with whoever built them. Unset object fields read as null, while unset long,
 * double and boolean fields read as 0, 0.0 or false and so cannot signal absence.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

import com.draradex.solarmanpro.okhttp.retBean.PlantDetailRetBean;

/**
 * Adds five object-valued fields on top of BaseReqBean and has no logic beyond assigning and
 * returning them; the three nested bean classes are static, so they can be built without an outer
 * instance and attached afterwards.
 */
public class EditPlantNewReqBean extends BaseReqBean
{

    /**
     * The three request-owned parts (finance, metering, station) are independent objects, and
     * nothing here checks that they describe the same plant.
     */
    private FinanceBean finance;
    private MeteringBean metering;
    private StationBean station;
    /**
     * These two fields reuse types nested in PlantDetailRetBean rather than request-side types, so
     * objects of those types can be placed here as they are, and any change to those nested
     * classes also changes the shape of this bean.
     */
    private PlantDetailRetBean.CreatorUserBean creatorUser;
    private PlantDetailRetBean.PowerStationUserorOrgBean powerStationUserorOrg;

    /**
     * Leaves all five fields null, so every getter returns null until the matching setter runs;
     * callers that read parts back must either set all five first or handle null.
     */
    public EditPlantNewReqBean()
    {
    }

    /**
     * Stores each argument as given, with no null check, so passing null for a part is accepted
     * and shows up later as a null getter result rather than as an error here.
     */
    public EditPlantNewReqBean(FinanceBean finance, MeteringBean metering, StationBean station, PlantDetailRetBean.CreatorUserBean creatorUser, PlantDetailRetBean.PowerStationUserorOrgBean powerStationUserorOrg)
    {
        this.finance = finance;
        this.metering = metering;
        this.station = station;
        this.creatorUser = creatorUser;
        this.powerStationUserorOrg = powerStationUserorOrg;
    }

    public FinanceBean getFinance()
    {
        return finance;
    }

    /**
     * Keeps the reference rather than a copy, so changes the caller later makes to the same
     * FinanceBean object are visible through this bean; the other four setters behave the same
     * way.
     */
    public void setFinance(FinanceBean finance)
    {
        this.finance = finance;
    }

    public MeteringBean getMetering()
    {
        return metering;
    }

    public void setMetering(MeteringBean metering)
    {
        this.metering = metering;
    }

    public StationBean getStation()
    {
        return station;
    }

    public void setStation(StationBean station)
    {
        this.station = station;
    }

    public PlantDetailRetBean.CreatorUserBean getCreatorUser()
    {
        return creatorUser;
    }

    public void setCreatorUser(PlantDetailRetBean.CreatorUserBean creatorUser)
    {
        this.creatorUser = creatorUser;
    }

    public PlantDetailRetBean.PowerStationUserorOrgBean getPowerStationUserorOrg()
    {
        return powerStationUserorOrg;
    }

    public void setPowerStationUserorOrg(PlantDetailRetBean.PowerStationUserorOrgBean powerStationUserorOrg)
    {
        this.powerStationUserorOrg = powerStationUserorOrg;
    }

    /**
     * Carries the station's descriptive data in twenty-four fields plus two nested beans; it can
     * be filled all at once through the long constructor or field by field through setters, and
     * the two routes give identical objects.
     */
    public static class StationBean
    {

        private String contactPhone;
        /**
         * The four audit fields here (createdBy, createdDate, lastModifiedBy, lastModifiedDate)
         * are primitive longs, so a bean that never had them set reads 0 for each. MeteringBean
         * and FinanceBean keep their own separate copies, which nothing keeps in step.
         */
        private long createdBy;
        private long createdDate;
        private long creatorOrganizationId;
        /**
         * Floor area, grid-connected time and the two installation angles are held as strings and
         * never parsed here. By contrast installedCapacity is a double, so only that one can be
         * compared or summed without conversion.
         */
        private String floorArea;
        private String gridConnectedTime;
        private String gridInterconnectionType;
        /**
         * The station id is a long, while MeteringBean and FinanceBean each hold a powerStationId
         * as a String; no code here links or compares them.
         */
        private long id;
        private String installationAzimuthAngle;
        private String installationTiltAngle;
        private double installedCapacity;
        private long lastModifiedBy;
        private long lastModifiedDate;
        private LocationBean location;
        private String name;
        private String ownerAccountId;
        private String ownerRemark;
        private String ownerCompany;
        private String ownerName;
        private String pictureFile;
        /**
         * Region and location are object references and start as null under the no-arg
         * constructor, unlike the primitive fields beside them.
         */
        private RegionBean region;
        private long startOperatingTime;
        private String type;
        /**
         * Defaults to false when only the no-arg constructor is used, so a bean filled by setters
         * stays not-valid unless setValid(true) is called.
         */
        private boolean valid;

        /**
         * Leaves location and region null rather than creating a LocationBean or RegionBean, so
         * the 999.0 coordinate defaults of LocationBean do not apply until a LocationBean is
         * attached.
         */
        public StationBean()
        {
        }

        /**
         * The parameter order differs from the field declaration order. It opens with
         * contactPhone, ownerCompany and ownerName, then createdDate and startOperatingTime, and
         * ends with valid. Many neighbouring parameters share a type: createdDate and
         * startOperatingTime are both long, and so are id, lastModifiedBy and lastModifiedDate.
         * Swapping two of them still compiles and silently stores values in the wrong fields. For
         * example, passing (..., 5L, 7L, ...) where createdDate and startOperatingTime are
         * expected gives createdDate 5 and startOperatingTime 7, with no check. Match arguments by
         * position against this signature, not the field list.
         */
        public StationBean(String contactPhone, String ownerCompany, String ownerName, long createdDate, long startOperatingTime, String gridInterconnectionType, String installationAzimuthAngle, String installationTiltAngle, double installedCapacity, String name, String type, LocationBean location, RegionBean region, long createdBy, long creatorOrganizationId, String floorArea, String gridConnectedTime, long id, long lastModifiedBy, long lastModifiedDate, String ownerAccountId, String ownerRemark, String pictureFile, boolean valid)
        {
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

        public String getContactPhone()
        {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone)
        {
            this.contactPhone = contactPhone;
        }

        public long getCreatedBy()
        {
            return createdBy;
        }

        public void setCreatedBy(long createdBy)
        {
            this.createdBy = createdBy;
        }

        public long getCreatedDate()
        {
            return createdDate;
        }

        public void setCreatedDate(long createdDate)
        {
            this.createdDate = createdDate;
        }

        public long getCreatorOrganizationId()
        {
            return creatorOrganizationId;
        }

        public void setCreatorOrganizationId(long creatorOrganizationId)
        {
            this.creatorOrganizationId = creatorOrganizationId;
        }

        public String getFloorArea()
        {
            return floorArea;
        }

        public void setFloorArea(String floorArea)
        {
            this.floorArea = floorArea;
        }

        public String getGridConnectedTime()
        {
            return gridConnectedTime;
        }

        public void setGridConnectedTime(String gridConnectedTime)
        {
            this.gridConnectedTime = gridConnectedTime;
        }

        public String getGridInterconnectionType()
        {
            return gridInterconnectionType;
        }

        public void setGridInterconnectionType(String gridInterconnectionType)
        {
            this.gridInterconnectionType = gridInterconnectionType;
        }

        public long getId()
        {
            return id;
        }

        public void setId(long id)
        {
            this.id = id;
        }

        public String getInstallationAzimuthAngle()
        {
            return installationAzimuthAngle;
        }

        public void setInstallationAzimuthAngle(String installationAzimuthAngle)
        {
            this.installationAzimuthAngle = installationAzimuthAngle;
        }

        public String getInstallationTiltAngle()
        {
            return installationTiltAngle;
        }

        public void setInstallationTiltAngle(String installationTiltAngle)
        {
            this.installationTiltAngle = installationTiltAngle;
        }

        public double getInstalledCapacity()
        {
            return installedCapacity;
        }

        /**
         * Accepts any double, including negative values and NaN, and stores it unchanged; nothing
         * in this class enforces a range.
         */
        public void setInstalledCapacity(double installedCapacity)
        {
            this.installedCapacity = installedCapacity;
        }

        public long getLastModifiedBy()
        {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(long lastModifiedBy)
        {
            this.lastModifiedBy = lastModifiedBy;
        }

        public long getLastModifiedDate()
        {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(long lastModifiedDate)
        {
            this.lastModifiedDate = lastModifiedDate;
        }

        /**
         * Returns null if neither the constructor nor setLocation supplied a LocationBean, so
         * callers that read coordinates through it need a null check.
         */
        public LocationBean getLocation()
        {
            return location;
        }

        public void setLocation(LocationBean location)
        {
            this.location = location;
        }

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public String getOwnerAccountId()
        {
            return ownerAccountId;
        }

        public void setOwnerAccountId(String ownerAccountId)
        {
            this.ownerAccountId = ownerAccountId;
        }

        public String getOwnerRemark()
        {
            return ownerRemark;
        }

        public void setOwnerRemark(String ownerRemark)
        {
            this.ownerRemark = ownerRemark;
        }

        public String getOwnerCompany()
        {
            return ownerCompany;
        }

        public void setOwnerCompany(String ownerCompany)
        {
            this.ownerCompany = ownerCompany;
        }

        public String getOwnerName()
        {
            return ownerName;
        }

        public void setOwnerName(String ownerName)
        {
            this.ownerName = ownerName;
        }

        public String getPictureFile()
        {
            return pictureFile;
        }

        public void setPictureFile(String pictureFile)
        {
            this.pictureFile = pictureFile;
        }

        public RegionBean getRegion()
        {
            return region;
        }

        public void setRegion(RegionBean region)
        {
            this.region = region;
        }

        public long getStartOperatingTime()
        {
            return startOperatingTime;
        }

        public void setStartOperatingTime(long startOperatingTime)
        {
            this.startOperatingTime = startOperatingTime;
        }

        public String getType()
        {
            return type;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        /**
         * Uses the is- prefix for a boolean property, following the JavaBeans naming pattern.
         * Tools that derive property names from accessors will therefore see "valid", not
         * "isValid".
         */
        public boolean isValid()
        {
            return valid;
        }

        public void setValid(boolean valid)
        {
            this.valid = valid;
        }

        /**
         * Holds an address string and a latitude/longitude pair as doubles, with no link enforced
         * between the text address and the coordinates.
         */
        public static class LocationBean
        {

            private String address;
            private double lat;
            private double lng;

            /**
             * Delegates to the three-argument constructor with a null address and 999.0 for both
             * lat and lng instead of Java's 0.0. A default-built LocationBean therefore reports
             * 999.0, 999.0, which lies outside the ±90 and ±180 ranges of real latitudes and
             * longitudes, until the setters overwrite them.
             */
            public LocationBean()
            {
                this(null, 999.0, 999.0);
            }

            /**
             * Takes latitude before longitude; both are doubles, so reversing them compiles and
             * stores them in the wrong fields.
             */
            public LocationBean(String address, double lat, double lng)
            {
                this.address = address;
                this.lat = lat;
                this.lng = lng;
            }

            public String getAddress()
            {
                return address;
            }

            public void setAddress(String address)
            {
                this.address = address;
            }

            public double getLat()
            {
                return lat;
            }

            /**
             * Stores the value with no range check, so an out-of-range or NaN latitude is kept as
             * given; setLng behaves the same way.
             */
            public void setLat(double lat)
            {
                this.lat = lat;
            }

            public double getLng()
            {
                return lng;
            }

            public void setLng(double lng)
            {
                this.lng = lng;
            }
        }

        /**
         * Holds five region levels plus a nation id and a time zone, all as strings; nothing here
         * checks that the levels are consistent with one another or with nationId.
         */
        public static class RegionBean
        {

            /**
             * The five levels are independent fields, so any of them may be null while others are
             * set.
             */
            private String level1;
            private String level2;
            private String level3;
            private String level4;
            private String level5;
            private String nationId;
            private String timezone;

            /**
             * Delegates to the seven-argument constructor with all nulls. This gives the same
             * result as Java's field defaults, and keeps construction on a single path should the
             * full constructor ever gain logic.
             */
            public RegionBean()
            {
                this(null, null, null, null, null, null, null);
            }

            /**
             * Argument order is level1 through level5, then nationId, then timezone. All seven are
             * strings, so a misordered call compiles and stores text in the wrong field.
             */
            public RegionBean(String level1, String level2, String level3, String level4, String level5, String nationId, String timezone)
            {
                this.level1 = level1;
                this.level2 = level2;
                this.level3 = level3;
                this.level4 = level4;
                this.level5 = level5;
                this.nationId = nationId;
                this.timezone = timezone;
            }

            public String getLevel1()
            {
                return level1;
            }

            public void setLevel1(String level1)
            {
                this.level1 = level1;
            }

            public String getLevel2()
            {
                return level2;
            }

            public void setLevel2(String level2)
            {
                this.level2 = level2;
            }

            public String getLevel3()
            {
                return level3;
            }

            public void setLevel3(String level3)
            {
                this.level3 = level3;
            }

            public String getLevel4()
            {
                return level4;
            }

            public void setLevel4(String level4)
            {
                this.level4 = level4;
            }

            public String getLevel5()
            {
                return level5;
            }

            public void setLevel5(String level5)
            {
                this.level5 = level5;
            }

            public String getNationId()
            {
                return nationId;
            }

            public void setNationId(String nationId)
            {
                this.nationId = nationId;
            }

            public String getTimezone()
            {
                return timezone;
            }

            public void setTimezone(String timezone)
            {
                this.timezone = timezone;
            }
        }
    }

    /**
     * Holds the plant's metering settings as mostly string-valued fields, plus one double, one
     * boolean and four long audit fields. Like the other beans it only stores and returns them.
     */
    public static class MeteringBean
    {

        private String batteryStatisticMethod;
        private String consumptionStatisticMethod;
        private String generationStatisticMethod;
        /**
         * Kept as a String, not a number, so any offset arithmetic has to parse it first; this
         * class never does.
         */
        private String generationTotalOffset;
        private String irradianceStatisticMethod;
        /**
         * A separate String copy of the plant id; nothing ties it to StationBean.id or to
         * FinanceBean.powerStationId.
         */
        private String powerStationId;
        /**
         * A primitive boolean, so it reads false unless explicitly set.
         */
        private boolean repeatedHint;
        /**
         * The only numeric setting in this bean; it reads 0.0 when never set, which cannot be told
         * apart from an explicit 0.0.
         */
        private double theoryConsumeProportion;
        private String utilityStatisticMethod;

        /**
         * Six further fields (two strategy/method strings and four audit longs) that the
         * constructor takes after the first nine.
         */
        private String statisticMethodSettingStrategy;
        private String consumeProportionStatisticMethod;
        private long createdBy;
        private long createdDate;
        private long lastModifiedBy;
        private long lastModifiedDate;

        /**
         * Leaves every String null, repeatedHint false, theoryConsumeProportion 0.0 and every long
         * 0; fields must then be filled through setters.
         */
        public MeteringBean()
        {
        }

        /**
         * Parameter order again differs from field order: theoryConsumeProportion comes first,
         * then the method strings, powerStationId, repeatedHint and utilityStatisticMethod. After
         * those come the two strategy strings, and the four audit longs end the list in the order
         * createdBy, createdDate, lastModifiedBy, lastModifiedDate. Those four longs and the run
         * of adjacent strings can be swapped without a compile error. For example, giving (...,
         * 10L, 20L, 30L, 40L) sets createdBy 10 and lastModifiedDate 40.
         */
        public MeteringBean(double theoryConsumeProportion, String batteryStatisticMethod, String consumptionStatisticMethod, String generationStatisticMethod, String generationTotalOffset, String irradianceStatisticMethod,
                            String powerStationId, boolean repeatedHint,
                            String utilityStatisticMethod, String statisticMethodSettingStrategy, String consumeProportionStatisticMethod, long createdBy, long createdDate, long lastModifiedBy, long lastModifiedDate)
        {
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
            this.createdBy = createdBy;
            this.createdDate = createdDate;
            this.lastModifiedBy = lastModifiedBy;
            this.lastModifiedDate = lastModifiedDate;
        }

        public String getBatteryStatisticMethod()
        {
            return batteryStatisticMethod;
        }

        public void setBatteryStatisticMethod(String batteryStatisticMethod)
        {
            this.batteryStatisticMethod = batteryStatisticMethod;
        }

        public String getConsumptionStatisticMethod()
        {
            return consumptionStatisticMethod;
        }

        public void setConsumptionStatisticMethod(String consumptionStatisticMethod)
        {
            this.consumptionStatisticMethod = consumptionStatisticMethod;
        }

        public String getGenerationStatisticMethod()
        {
            return generationStatisticMethod;
        }

        public void setGenerationStatisticMethod(String generationStatisticMethod)
        {
            this.generationStatisticMethod = generationStatisticMethod;
        }

        public String getGenerationTotalOffset()
        {
            return generationTotalOffset;
        }

        public void setGenerationTotalOffset(String generationTotalOffset)
        {
            this.generationTotalOffset = generationTotalOffset;
        }

        public String getIrradianceStatisticMethod()
        {
            return irradianceStatisticMethod;
        }

        public void setIrradianceStatisticMethod(String irradianceStatisticMethod)
        {
            this.irradianceStatisticMethod = irradianceStatisticMethod;
        }

        public String getPowerStationId()
        {
            return powerStationId;
        }

        public void setPowerStationId(String powerStationId)
        {
            this.powerStationId = powerStationId;
        }

        public boolean isRepeatedHint()
        {
            return repeatedHint;
        }

        /**
         * Stores the flag directly; no other field depends on it within this class.
         */
        public void setRepeatedHint(boolean repeatedHint)
        {
            this.repeatedHint = repeatedHint;
        }

        public double getTheoryConsumeProportion()
        {
            return theoryConsumeProportion;
        }

        /**
         * Accepts any double, including negative values and values above 1, with no check.
         */
        public void setTheoryConsumeProportion(double theoryConsumeProportion)
        {
            this.theoryConsumeProportion = theoryConsumeProportion;
        }

        public String getUtilityStatisticMethod()
        {
            return utilityStatisticMethod;
        }

        public void setUtilityStatisticMethod(String utilityStatisticMethod)
        {
            this.utilityStatisticMethod = utilityStatisticMethod;
        }

        public String getStatisticMethodSettingStrategy()
        {
            return statisticMethodSettingStrategy;
        }

        public void setStatisticMethodSettingStrategy(String statisticMethodSettingStrategy)
        {
            this.statisticMethodSettingStrategy = statisticMethodSettingStrategy;
        }

        public String getConsumeProportionStatisticMethod()
        {
            return consumeProportionStatisticMethod;
        }

        public void setConsumeProportionStatisticMethod(String consumeProportionStatisticMethod)
        {
            this.consumeProportionStatisticMethod = consumeProportionStatisticMethod;
        }

        public long getCreatedBy()
        {
            return createdBy;
        }

        public void setCreatedBy(long createdBy)
        {
            this.createdBy = createdBy;
        }

        public long getCreatedDate()
        {
            return createdDate;
        }

        public void setCreatedDate(long createdDate)
        {
            this.createdDate = createdDate;
        }

        public long getLastModifiedBy()
        {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(long lastModifiedBy)
        {
            this.lastModifiedBy = lastModifiedBy;
        }

        public long getLastModifiedDate()
        {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(long lastModifiedDate)
        {
            this.lastModifiedDate = lastModifiedDate;
        }
    }

    /**
     * Holds the plant's finance data: prices, subsidies, construction cost and loan terms, plus
     * four audit longs. It stores and returns these values without computing any totals from them.
     */
    public static class FinanceBean
    {

        /**
         * A primitive flag that reads false by default. Nothing here clears or requires the
         * financing fields according to its value, so they may hold values while financing is
         * false.
         */
        private boolean financing;
        /**
         * Held as a String, while the other prices in this bean are doubles, so it cannot be
         * compared with them without parsing.
         */
        private String mergeElectricPrice;
        private double benchmarkPrice;
        private double consumptionPrice;
        /**
         * The four subsidy fields are object references and stay null under the no-arg
         * constructor. This holds even though each subsidy class has its own zero-valued default
         * constructor, because that constructor only runs when a caller creates the subsidy
         * object.
         */
        private CountySubsidyBean countySubsidy;
        private double desulfurizationPrice;
        private double financingInterestRate;
        /**
         * financingPeriod and financingTerm are separate longs, and no code relates one to the
         * other or to financingInterestRate.
         */
        private long financingPeriod;
        private long financingTerm;
        private NationalSubsidyBean nationalSubsidy;
        private String powerStationId;
        private PrefecturalSubsidyBean prefecturalSubsidy;
        private ProvincialSubsidyBean provincialSubsidy;
        /**
         * Stored as an opaque string and never opened or checked here.
         */
        private String tariffUrl;

        /**
         * The second group of fields (currency, construction figures and further financing
         * details) is taken by the constructor in positions that are interleaved with the first
         * group.
         */
        private String currency;
        private double constructionCost;
        private double constructionSubsidy;
        private String constructionDate;
        /**
         * financingAmount is a String, while constructionCost and financingProportion are doubles.
         * Amount arithmetic therefore needs parsing that this class does not do.
         */
        private String financingAmount;
        private double financingProportion;
        private String financingRepaymentMethod;

        /**
         * These four audit fields are independent of the identically named fields in StationBean
         * and MeteringBean.
         */
        private long createdBy;
        private long createdDate;
        private long lastModifiedBy;
        private long lastModifiedDate;

        /**
         * Leaves object fields null, doubles 0.0, longs 0 and financing false.
         */
        public FinanceBean()
        {
        }

        /**
         * The twenty-five parameters follow neither the field order nor type grouping. Doubles are
         * interleaved with strings: benchmarkPrice, constructionCost, constructionSubsidy and
         * consumptionPrice come first, then currency, then desulfurizationPrice and
         * financingInterestRate. Two longs, financingPeriod and later financingTerm, are separated
         * by other fields, and the four subsidy beans come last. Adjacent same-typed doubles and
         * longs can be transposed without a compile error. For instance, with arguments (true,
         * "m", 0.4, 1000.0, 200.0, 0.6, ...) benchmarkPrice becomes 0.4, constructionCost 1000.0,
         * constructionSubsidy 200.0 and consumptionPrice 0.6, and swapping the middle two would
         * silently exchange cost and subsidy.
         */
        public FinanceBean(boolean financing, String mergeElectricPrice, double benchmarkPrice, double constructionCost, double constructionSubsidy, double consumptionPrice, String currency, double desulfurizationPrice,
                           double financingInterestRate, long financingPeriod, double financingProportion, String financingRepaymentMethod, String tariffUrl,
                           long financingTerm, String powerStationId, String constructionDate, String financingAmount, long createdBy, long createdDate, long lastModifiedBy, long lastModifiedDate,
                           CountySubsidyBean countySubsidy, NationalSubsidyBean nationalSubsidy, PrefecturalSubsidyBean prefecturalSubsidy, ProvincialSubsidyBean provincialSubsidy)
        {
            this.financing = financing;
            this.mergeElectricPrice = mergeElectricPrice;
            this.benchmarkPrice = benchmarkPrice;
            this.consumptionPrice = consumptionPrice;

            // Assignment order here does not matter, since every statement writes a distinct field
            // and none reads another.
            this.countySubsidy = countySubsidy;
            this.desulfurizationPrice = desulfurizationPrice;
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

        public double getBenchmarkPrice()
        {
            return benchmarkPrice;
        }

        public void setBenchmarkPrice(double benchmarkPrice)
        {
            this.benchmarkPrice = benchmarkPrice;
        }

        public double getConsumptionPrice()
        {
            return consumptionPrice;
        }

        public void setConsumptionPrice(double consumptionPrice)
        {
            this.consumptionPrice = consumptionPrice;
        }

        public CountySubsidyBean getCountySubsidy()
        {
            return countySubsidy;
        }

        public void setCountySubsidy(CountySubsidyBean countySubsidy)
        {
            this.countySubsidy = countySubsidy;
        }

        public double getDesulfurizationPrice()
        {
            return desulfurizationPrice;
        }

        public void setDesulfurizationPrice(double desulfurizationPrice)
        {
            this.desulfurizationPrice = desulfurizationPrice;
        }

        public boolean isFinancing()
        {
            return financing;
        }

        /**
         * Changes only the flag; the other financing fields keep whatever values they had.
         */
        public void setFinancing(boolean financing)
        {
            this.financing = financing;
        }

        public double getFinancingInterestRate()
        {
            return financingInterestRate;
        }

        public void setFinancingInterestRate(double financingInterestRate)
        {
            this.financingInterestRate = financingInterestRate;
        }

        public long getFinancingPeriod()
        {
            return financingPeriod;
        }

        public void setFinancingPeriod(long financingPeriod)
        {
            this.financingPeriod = financingPeriod;
        }

        public long getFinancingTerm()
        {
            return financingTerm;
        }

        public void setFinancingTerm(long financingTerm)
        {
            this.financingTerm = financingTerm;
        }

        public NationalSubsidyBean getNationalSubsidy()
        {
            return nationalSubsidy;
        }

        public void setNationalSubsidy(NationalSubsidyBean nationalSubsidy)
        {
            this.nationalSubsidy = nationalSubsidy;
        }

        public String getPowerStationId()
        {
            return powerStationId;
        }

        public void setPowerStationId(String powerStationId)
        {
            this.powerStationId = powerStationId;
        }

        public PrefecturalSubsidyBean getPrefecturalSubsidy()
        {
            return prefecturalSubsidy;
        }

        public void setPrefecturalSubsidy(PrefecturalSubsidyBean prefecturalSubsidy)
        {
            this.prefecturalSubsidy = prefecturalSubsidy;
        }

        public ProvincialSubsidyBean getProvincialSubsidy()
        {
            return provincialSubsidy;
        }

        public void setProvincialSubsidy(ProvincialSubsidyBean provincialSubsidy)
        {
            this.provincialSubsidy = provincialSubsidy;
        }

        public String getTariffUrl()
        {
            return tariffUrl;
        }

        public void setTariffUrl(String tariffUrl)
        {
            this.tariffUrl = tariffUrl;
        }

        public String getCurrency()
        {
            return currency;
        }

        public void setCurrency(String currency)
        {
            this.currency = currency;
        }

        public double getConstructionCost()
        {
            return constructionCost;
        }

        public void setConstructionCost(double constructionCost)
        {
            this.constructionCost = constructionCost;
        }

        public double getConstructionSubsidy()
        {
            return constructionSubsidy;
        }

        public void setConstructionSubsidy(double constructionSubsidy)
        {
            this.constructionSubsidy = constructionSubsidy;
        }

        public String getConstructionDate()
        {
            return constructionDate;
        }

        public void setConstructionDate(String constructionDate)
        {
            this.constructionDate = constructionDate;
        }

        public String getFinancingAmount()
        {
            return financingAmount;
        }

        public void setFinancingAmount(String financingAmount)
        {
            this.financingAmount = financingAmount;
        }

        public double getFinancingProportion()
        {
            return financingProportion;
        }

        public void setFinancingProportion(double financingProportion)
        {
            this.financingProportion = financingProportion;
        }

        public String getFinancingRepaymentMethod()
        {
            return financingRepaymentMethod;
        }

        public void setFinancingRepaymentMethod(String financingRepaymentMethod)
        {
            this.financingRepaymentMethod = financingRepaymentMethod;
        }

        public long getCreatedBy()
        {
            return createdBy;
        }

        public void setCreatedBy(long createdBy)
        {
            this.createdBy = createdBy;
        }

        public long getCreatedDate()
        {
            return createdDate;
        }

        public void setCreatedDate(long createdDate)
        {
            this.createdDate = createdDate;
        }

        public long getLastModifiedBy()
        {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(long lastModifiedBy)
        {
            this.lastModifiedBy = lastModifiedBy;
        }

        public long getLastModifiedDate()
        {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(long lastModifiedDate)
        {
            this.lastModifiedDate = lastModifiedDate;
        }

        public String getMergeElectricPrice()
        {
            return mergeElectricPrice;
        }

        public void setMergeElectricPrice(String mergeElectricPrice)
        {
            this.mergeElectricPrice = mergeElectricPrice;
        }

        /**
         * CountySubsidyBean, NationalSubsidyBean, PrefecturalSubsidyBean and ProvincialSubsidyBean
         * have identical shapes (a double unitAmount and a long term) but are distinct, unrelated
         * types. An instance of one cannot be assigned to another's field, and a change to one is
         * not reflected in the others.
         */
        public static class CountySubsidyBean
        {

            private double unitAmount;
            private long term;

            /**
             * Delegates with 0.0 and 0. The int literal 0 widens to long, so the result equals the
             * plain field defaults, and the bean holds a zero amount over a zero term until the
             * setters run.
             */
            public CountySubsidyBean()
            {
                this(0.0, 0);
            }

            /**
             * Amount comes before term; the two differ in type, so swapping them would change the
             * values, for example passing a double as the long term is a compile error while
             * passing an integer as unitAmount widens silently to double.
             */
            public CountySubsidyBean(double unitAmount, long term)
            {
                this.unitAmount = unitAmount;
                this.term = term;
            }

            public double getUnitAmount()
            {
                return unitAmount;
            }

            public void setUnitAmount(double unitAmount)
            {
                this.unitAmount = unitAmount;
            }

            public long getTerm()
            {
                return term;
            }

            /**
             * Accepts any long, including zero or negative terms, unchecked; the same holds for
             * the other three subsidy classes.
             */
            public void setTerm(long term)
            {
                this.term = term;
            }
        }

        /**
         * Same double-and-long shape and zero defaults as CountySubsidyBean, but a separate type
         * used only by FinanceBean.nationalSubsidy.
         */
        public static class NationalSubsidyBean
        {

            private double unitAmount;
            private long term;

            /**
             * As in CountySubsidyBean, it delegates with 0.0 and a widened 0, matching the field
             * defaults.
             */
            public NationalSubsidyBean()
            {
                this(0.0, 0);
            }

            public NationalSubsidyBean(double unitAmount, long term)
            {
                this.unitAmount = unitAmount;
                this.term = term;
            }

            public double getUnitAmount()
            {
                return unitAmount;
            }

            public void setUnitAmount(double unitAmount)
            {
                this.unitAmount = unitAmount;
            }

            public long getTerm()
            {
                return term;
            }

            public void setTerm(long term)
            {
                this.term = term;
            }
        }

        /**
         * Same two-field shape as the other subsidy beans; FinanceBean uses it only for
         * prefecturalSubsidy.
         */
        public static class PrefecturalSubsidyBean
        {

            private double unitAmount;
            private long term;

            public PrefecturalSubsidyBean()
            {
                this(0.0, 0);
            }

            public PrefecturalSubsidyBean(double unitAmount, long term)
            {
                this.unitAmount = unitAmount;
                this.term = term;
            }

            public double getUnitAmount()
            {
                return unitAmount;
            }

            public void setUnitAmount(double unitAmount)
            {
                this.unitAmount = unitAmount;
            }

            public long getTerm()
            {
                return term;
            }

            public void setTerm(long term)
            {
                this.term = term;
            }
        }

        /**
         * Same two-field shape as the other subsidy beans; FinanceBean uses it only for
         * provincialSubsidy.
         */
        public static class ProvincialSubsidyBean
        {

            private double unitAmount;
            private long term;

            /**
             * Delegates with 0.0 and 0, so a freshly built instance reports a zero unit amount and
             * a zero term.
             */
            public ProvincialSubsidyBean()
            {
                this(0.0, 0);
            }

            public ProvincialSubsidyBean(double unitAmount, long term)
            {
                this.unitAmount = unitAmount;
                this.term = term;
            }

            public double getUnitAmount()
            {
                return unitAmount;
            }

            public void setUnitAmount(double unitAmount)
            {
                this.unitAmount = unitAmount;
            }

            public long getTerm()
            {
                return term;
            }

            public void setTerm(long term)
            {
                this.term = term;
            }
        }
    }
}
