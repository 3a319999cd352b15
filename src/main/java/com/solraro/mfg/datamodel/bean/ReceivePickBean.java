/*
 * Groups the parcels awaiting pick-up under one station name; each Item carries its id, pick-up
 * code, express and creation time, and only its check flag can change.
 */
package com.solraro.mfg.datamodel.bean;

import java.util.List;

/**
 * The parcels waiting for pickup at one station (name).
 */
public class ReceivePickBean {
    private String name;
    /**
     * receivedList is null when nothing fills it, so a missing list and an empty one look
     * different to callers.
     */
    private List<Item> receivedList;

    public String getName() {
        return name;
    }

    public List<Item> getReceivedList() {
        return receivedList;
    }

    /**
     * One parcel with its pick-up code. check is the list's own selection state.
     */
    public static class Item {
        private String id;
        private String accessCode;
        private String expressCompanyCode;
        private String expressCompanyName;
        private String createdOn;
        private boolean check;

        public String getId() {
            return id;
        }

        public String getAccessCode() {
            return accessCode;
        }

        public String getExpressCompanyCode() {
            return expressCompanyCode;
        }

        public String getExpressCompanyName() {
            return expressCompanyName;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * setCheck changes the item in place, so the selection lasts as long as the same Item
         * object is kept.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
