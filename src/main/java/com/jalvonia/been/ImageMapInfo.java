/*
 * Groups two storage-usage records, one personal and one enterprise, each a nested Serializable
 * bean with the same seven String fields for directory and picture counts, totals, used and total
 * volume and a volume unit. The outer getters return whichever nested instance was set, or null,
 * and nothing here creates them, so callers must null-check before reading counts. No method
 * computes or checks the figures; a free-space or percentage figure has to be derived by the
 * caller after parsing the Strings.
 */
package com.jalvonia.been;

public class ImageMapInfo extends BaseBean {

    /**
     * Both nested references start null and are replaced wholesale by their setters; the outer
     * bean holds no copy.
     */
    private PersonalBean personal;
    private EnterpriseBean enterprise;

    public EnterpriseBean getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(EnterpriseBean enterprise) {
        this.enterprise = enterprise;
    }

    public PersonalBean getPersonal() {
        return personal;
    }

    public void setPersonal(PersonalBean personal) {
        this.personal = personal;
    }


    /**
     * Counts and volumes are Strings; for example usedVolume "3" and totalVolume "10" give 30%
     * used only after the caller parses both and applies volumeUnit.
     */
    public static class PersonalBean extends BaseBean{

        /**
         * directoryCount and totalDirectory are independent; nothing checks that the count stays
         * within the total.
         */
        private String directoryCount;
        private String pictureCount;
        private String totalDirectory;
        private String totalPicture;
        private String totalVolume;
        private String usedVolume;
        /**
         * volumeUnit is free text; the class never converts usedVolume or totalVolume between
         * units.
         */
        private String volumeUnit;

        public String getUsedVolume() {
            return usedVolume;
        }

        public void setUsedVolume(String usedVolume) {
            this.usedVolume = usedVolume;
        }

        public String getVolumeUnit() {
            return volumeUnit;
        }

        public void setVolumeUnit(String volumeUnit) {
            this.volumeUnit = volumeUnit;
        }

        public String getTotalVolume() {
            return totalVolume;
        }

        public void setTotalVolume(String totalVolume) {
            this.totalVolume = totalVolume;
        }

        public String getPictureCount() {
            return pictureCount;
        }

        public void setPictureCount(String pictureCount) {
            this.pictureCount = pictureCount;
        }

        public String getDirectoryCount() {
            return directoryCount;
        }

        public void setDirectoryCount(String directoryCount) {
            this.directoryCount = directoryCount;
        }

        public String getTotalPicture() {
            return totalPicture;
        }

        public void setTotalPicture(String totalPicture) {
            this.totalPicture = totalPicture;
        }

        public String getTotalDirectory() {
            return totalDirectory;
        }

        public void setTotalDirectory(String totalDirectory) {
            this.totalDirectory = totalDirectory;
        }
    }


    /**
     * Same fields and accessors as PersonalBean but a separate type, so one cannot be assigned to
     * the other and shared handling must be written for each.
     */
    public static class EnterpriseBean extends BaseBean{

        private String directoryCount;
        private String pictureCount;
        private String totalDirectory;
        private String totalPicture;
        private String totalVolume;
        private String usedVolume;
        private String volumeUnit;

        public String getUsedVolume() {
            return usedVolume;
        }

        public void setUsedVolume(String usedVolume) {
            this.usedVolume = usedVolume;
        }

        public String getVolumeUnit() {
            return volumeUnit;
        }

        public void setVolumeUnit(String volumeUnit) {
            this.volumeUnit = volumeUnit;
        }

        public String getTotalVolume() {
            return totalVolume;
        }

        public void setTotalVolume(String totalVolume) {
            this.totalVolume = totalVolume;
        }

        public String getPictureCount() {
            return pictureCount;
        }

        public void setPictureCount(String pictureCount) {
            this.pictureCount = pictureCount;
        }

        public String getDirectoryCount() {
            return directoryCount;
        }

        public void setDirectoryCount(String directoryCount) {
            this.directoryCount = directoryCount;
        }

        public String getTotalPicture() {
            return totalPicture;
        }

        public void setTotalPicture(String totalPicture) {
            this.totalPicture = totalPicture;
        }

        public String getTotalDirectory() {
            return totalDirectory;
        }

        public void setTotalDirectory(String totalDirectory) {
            this.totalDirectory = totalDirectory;
        }
    }
}
