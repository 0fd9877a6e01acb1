package app.ui.handlers.model;

import java.io.Serializable;

/**
 * One profile as parsed by Gson from the profile JSON; passed between screens as an extra.
 */
public class ChatProfile implements Serializable {
    private Integer id;
    private String name;
    private Integer age;
    private String imageUrl;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getAge() {
        return age;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
