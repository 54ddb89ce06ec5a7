package unnamed

/** Which of the job form's pickers an [ExportConfig] opens (JobInfoFieldHandler takes them in this order). */
enum class ExportMode { Category, Description, DetailedDescription, Citizenship, EmployerCountry, EmployerProvince }
