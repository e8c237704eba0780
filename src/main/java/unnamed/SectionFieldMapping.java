/*
 * Mutable pair of a settings section and field, with equality and a hash over both.
 */
package unnamed;

public final class SectionFieldMapping {
    public SettingsSection section;
    public SettingsField field;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SectionFieldMapping)) return false;
            SectionFieldMapping sectionFieldMapping = (SectionFieldMapping) other;
            // Compared by reference, so equal mappings must share the same section and field
            // instances, or both have null fields.
            if (this.section != sectionFieldMapping.section ||
                    this.field != sectionFieldMapping.field)
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // section must be non-null here; a null field adds 0, giving section.hashCode() * 31.
        int hashCode = this.section.hashCode() * 31;
        SettingsField mappedField = this.field;
        return hashCode + (mappedField == null ? 0 : mappedField.hashCode());
    }

    @Override
    public final String toString() {
        return "SectionFieldMapping(section=" + this.section + ", field=" + this.field + ")";
    }
}
