package v1;

/** Stand-in for a gms safe-parcelable (TelemetryData; compile-only): writeToParcel comes from Parcelable. */
public abstract class m_2 extends w1.a_2 {
}
