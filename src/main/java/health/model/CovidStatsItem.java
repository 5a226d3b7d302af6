package health.model;

/**
 * Tested, affected, recovered and death counts for Karnali province, Nepal and the world, kept as
 * text.
 */
public class CovidStatsItem {
    public String karnaliTested;
    public String karnaliAffected;
    public String karnaliRecovered;
    public String karnaliDeath;
    public String nepalTested;
    public String nepalAffected;
    public String nepalRecovered;
    public String nepalDeath;
    public String worldTested;
    public String worldAffected;
    public String worldRecovered;
    public String worldDeath;
}
