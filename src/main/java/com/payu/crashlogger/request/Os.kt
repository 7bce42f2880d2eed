/*
 * Describes the operating system by build, kernel version and version, with the name fixed to
 * Android. Equality compares all four fields, including name. hashCode mixes the same fields with
 * factor 31 and counts a null as 0, so equal objects hash alike.
 */
package com.payu.crashlogger.request

class Os(val build: String?, val kernelVersion: String?, val version: String?) {
    val name = "Android"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Os) {
            return false
        }
        return build == other.build && kernelVersion == other.kernelVersion &&
                name == other.name && version == other.version
    }

    override fun hashCode(): Int {
        var result = build?.hashCode() ?: 0
        result = result * 31 + (kernelVersion?.hashCode() ?: 0)
        result = result * 31 + name.hashCode()
        result = result * 31 + (version?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Os(build=$build, kernel_version=$kernelVersion, name=$name, version=$version)"
    }
}
