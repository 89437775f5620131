/*
 * Wraps a device statistics result: average, score and total strings, plus a list of date/quantity
 * entries in the nested Data class. DevicedataReportData and DeviceReportCallback reuse Data for
 * their own lists.
 */
package com.ys.yunfan.data.response;

import java.util.List;

public class DeviceData {

    /**
     * These fields have package-private access, so other classes in this package can reach them
     * without the accessors.
     */
    String average;
    List<Data> list;
    String score;
    String total;

    public String getAverage() {
        return average;
    }

    public List<Data> getList() {
        return list;
    }

    public String getScore() {
        return score;
    }

    public String getTotal() {
        return total;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static, so it can be created without a DeviceData instance; both date and quantity are
     * strings that hold whatever text is set.
     */
    public static class Data{
        String date;

        String quantity;

        public String getDate() {
            return date;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        @Override
        public String toString() {
            return "Data{" +
                "date='" + date + '\'' +
                ", quantity='" + quantity + '\'' +
                '}';
        }
    }

}
