<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Verificar declaração</h2>
<c:if test="${not empty param.acao}"><jsp:include page="/VisualizarDeclaracaoServletHelper"/></c:if>
<p>${mensagem}</p>
<form method="post" action="${pageContext.request.contextPath}/VisualizarDeclaracaoServletHelper">
	<input type="hidden" name="acao" value="1"/>
	<img src="${pageContext.request.contextPath}/CaptchaServlet" alt="captcha"/>
	Caracteres da imagem <input type="text" name="codigoVerificador"/> <button type="submit">Validar</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	Código validador <input type="text" name="codigoValidador" value="${param.codigoValidador}"/>
	<button type="submit" name="acao" value="2">Verificar</button>
	<button type="submit" name="acao" value="3">Ver declaração</button>
	<button type="submit" name="acao" value="4">Contratos da frota</button>
</form>
<p:tabela titulo="Contrato" valor="${contrato}"/>
<p:tabela titulo="Declaração" valor="${detalheContrato}"/>
<p:tabela titulo="Contratos" valor="${contratos}"/>
