/*
 * Stand-in for the SPay wallet's client library (sharepay.paylibrary), which no package registry
 * serves: only the members the app calls. The outcome of a payment: a flag and a status code.
 */
package sharepay.paylibrary;

public class BaseCallbackBean {

    private final String flag;
    private final int status;

    private BaseCallbackBean(Builder builder) {
        this.flag = builder.flag;
        this.status = builder.status;
    }

    public String getFlag() {
        return flag;
    }

    public int getStatus() {
        return status;
    }

    public static class Builder {

        private String flag;
        private int status;

        public Builder setFlag(String flag) {
            this.flag = flag;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public BaseCallbackBean builder() {
            return new BaseCallbackBean(this);
        }
    }
}
