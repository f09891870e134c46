// Stand-in for the host framework: one detail row, kept as its JSON text.
package kd.ebg.receipt.common.model;

public class DetailInfo {
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
