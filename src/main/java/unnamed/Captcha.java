package unnamed;

public final class Captcha {
    public String captchaId;
    public String captchaUrl;

    /**
     * Equality and hashCode both read id and url. Both fields must be non-null before either
     * method is called.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Captcha) {
                Captcha other = (Captcha) o;
                if (this.captchaId.equals(other.captchaId) && this.captchaUrl.equals(other.captchaUrl)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id hash plus the url hash. For example, 31 * 2 + 5 = 67.
        int result = this.captchaId.hashCode() * 31;
        return this.captchaUrl.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Captcha(id=" + this.captchaId + ", url=" + this.captchaUrl + ")";
    }
}
