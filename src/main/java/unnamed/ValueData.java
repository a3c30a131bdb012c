/*
 * Holds a string value and an integer code, with an expiry time fixed at construction as the
 * current time plus 24 hours. Nothing in the class compares against expireTime.
 */
package unnamed;

class ValueData {
    //24小时内有效
    public static final long STAY_TIME = 24 * 60 * 60 * 1000;

    public String value = null;

    public int code;

    //失效时间
    public long expireTime;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        this.expireTime = System.currentTimeMillis() + STAY_TIME;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ValueData{value='");
        builder.append(value).append('\'').append(", code=");
        return builder.append(code).append(", expired=")
                .append(expireTime)
                .append('}').toString();
    }
}
