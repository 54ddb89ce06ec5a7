/*
 * HTTP request base that carries an optional entity. Cloning gives the copy its own entity through
 * CryptoUtils.cloneObject, and a null entity stays null.
 */
package unnamed;

public abstract class HttpMessageWithEntity extends HttpRequestBase implements EntityContainer {
    private EntityModel entity;

    @Override
    public Object clone() throws CloneNotSupportedException {
        HttpMessageWithEntity target = (HttpMessageWithEntity)super.clone();
        if (this.entity != null)
            target.entity = (EntityModel)CryptoUtils.cloneObject(this.entity);
        return target;
    }

    /**
     * True only when the first Expect header's value equals 100-Continue, ignoring case; a missing
     * header gives false.
     */
    public boolean expectContinue() {
        NameValuePair expect = getFirstHeader("Expect");
        return (expect != null && "100-Continue".equalsIgnoreCase(expect.getValue()));
    }

    public EntityModel getEntity() {
        return this.entity;
    }

    @Override
    public void setEntity(EntityModel entity) {
        this.entity = entity;
    }
}
