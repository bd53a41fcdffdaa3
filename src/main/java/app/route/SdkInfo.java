/*
 * Builder.build copies the builder's fields into a fresh instance after checking the three that
 * the Builder constructor takes.
 */
package app.route;

/**
 * Names the SDK that sends the requests: product code, version and full name, for error reports.
 */
public class SdkInfo {
    public String product;
    public String version;
    public String name;
    public String sdkVersion;
    public boolean releaseFlag;
    public String[] excludedPackages;

    /**
     * The Builder has no setter for sdkVersion or releaseFlag, so they stay null and false unless
     * its public fields are written directly.
     */
    public static class Builder {
        public String product;
        public String version;
        public String name;
        public String sdkVersion;
        public boolean releaseFlag;
        public String[] excludedPackages;

        public Builder(String product, String version, String name) {
            this.product = product;
            this.version = version;
            this.name = name;
        }

        public Builder excludePackages(String[] packages) {
            // The array reference is stored as is, so later changes to the caller's array show in
            // the built info.
            this.excludedPackages = packages;
            return this;
        }

        public SdkInfo build() throws SdkException {
            // Only null fails; any non-null string passes.
            if (this.product == null || this.version == null || this.name == null) {
                throw new SdkException("sdk信息不完整");
            }
            SdkInfo info = new SdkInfo();
            info.product = this.product;
            info.version = this.version;
            info.name = this.name;
            info.sdkVersion = this.sdkVersion;
            info.releaseFlag = this.releaseFlag;
            info.excludedPackages = this.excludedPackages;
            return info;
        }
    }
}
