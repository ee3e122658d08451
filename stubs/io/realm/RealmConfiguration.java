// Stand-in for Realm's io.realm.RealmConfiguration: the settings the store stand-in reads.
package io.realm;

public class RealmConfiguration {
    final String name;
    final String assetFile;
    final long schemaVersion;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        assetFile = builder.assetFile;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
    }

    public static class Builder {
        private String name = "default.realm";
        private String assetFile;
        private long schemaVersion;
        private RealmMigration migration;

        public Builder schemaVersion(long version) {
            schemaVersion = version;
            return this;
        }

        /** Accepted and not used: the stand-in's file is plain JSON. */
        public Builder encryptionKey(byte[] key) {
            // Realm checks that the key is 64 bytes long and throws otherwise; no length is
            // checked here.
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder name(String name) {
            // Realm rejects a null or empty name; here it is kept.
            this.name = name;
            return this;
        }

        /** The asset copied to the store's file when that file does not exist yet. */
        public Builder assetFile(String assetFile) {
            this.assetFile = assetFile;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
