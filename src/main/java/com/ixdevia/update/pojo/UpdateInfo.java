package com.ixdevia.update.pojo;

/**
 * The latest release as fir's apps/latest reply gives it, filled by Gson.
 */
public class UpdateInfo {
    public String name;
    /** build number */
    public String version;
    /** version name, e.g. "1.2.0" */
    public String versionShort;
    public String build;
    public String changelog;
    /** seconds since the epoch */
    public long updated_at;
}
