package unnamed

/** Which of the job form's pickers an [ExportConfig] opens. */
enum class ExportMode { Category, Citizenship, EmployerProvince }
