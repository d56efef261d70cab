// Stand-in for the UTDID library's Device (com.ta.utdid2.device, bundled with the Alipay SDK), which is not
// served: it carries the 24-character device id that UTDevice.getUtdid hands out.
package com.ta.utdid2.device;

public class Device {
    private final String utdid;

    public Device(String utdid) {
        this.utdid = utdid;
    }

    public String getUtdid() {
        return utdid;
    }
}
