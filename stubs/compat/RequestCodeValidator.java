package compat;

/** Stand-in for ActivityCompat.RequestPermissionsRequestCodeValidator. */
public interface RequestCodeValidator {
}
