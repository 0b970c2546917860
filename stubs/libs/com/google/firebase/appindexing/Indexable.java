// Stand-in for Firebase App Indexing (not served by any registry): one entry of the on-device index.
package com.google.firebase.appindexing;

import java.util.Arrays;

public class Indexable {

    final String name;
    final String url;
    final String description;
    final String[] keywords;

    private Indexable(Builder builder) {
        this.name = builder.name;
        this.url = builder.url;
        this.description = builder.description;
        this.keywords = builder.keywords;
    }

    @Override
    public String toString() {
        return name + " <" + url + "> " + (description == null ? "" : description + " ")
                + (keywords == null ? "" : Arrays.toString(keywords));
    }

    public static class Builder {

        private String name;
        private String url;
        private String description;
        private String[] keywords;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setKeywords(String... keywords) {
            this.keywords = keywords;
            return this;
        }

        /** An entry needs a name and a URL. */
        public Indexable build() {
            if (name == null || url == null) {
                throw new IllegalStateException("An indexable needs a name and a URL");
            }
            return new Indexable(this);
        }
    }
}
