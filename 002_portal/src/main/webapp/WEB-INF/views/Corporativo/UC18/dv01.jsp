<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Replicar grupo de contatos</h2>
<jsp:include page="/ReplicarGrupoContatoVeiculoServletHelper"><jsp:param name="acao" value="1"/></jsp:include>
<c:if test="${param.acao == '2'}"><jsp:include page="/ReplicarGrupoContatoVeiculoServletHelper"/></c:if>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	Placa <input type="text" name="numeroPlaca"/> Página <input type="text" name="pagina"/> <button type="submit">Pesquisar contratos</button>
</form>
<p:tabela titulo="Contratos" valor="${contratos}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/>
	Contrato de origem <input type="text" name="numeroContrato" value="${param.numeroContrato}"/> <button type="submit">Listar contatos</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/ReplicarGrupoContatoVeiculoServletHelper">
	<input type="hidden" name="acao" value="5"/>
	Placa de destino <input type="text" name="numeroPlaca"/> <button type="submit">Buscar contrato de destino</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/ReplicarGrupoContatoVeiculoServletHelper">
	<input type="hidden" name="numeroContrato" value="${param.numeroContrato}"/>
	<p>Autorizados: <c:forEach items="${pessoasAutorizadas}" var="pessoa"><label><input type="checkbox" name="codigoContratanteAutorizado" value="${pessoa.codigo}"/> ${pessoa.nome}</label> </c:forEach></p>
	<p>Emergência: <c:forEach items="${pessoasEmergencia}" var="pessoa"><label><input type="checkbox" name="codigoContratanteEmergencia" value="${pessoa.codigo}"/> ${pessoa.nome}</label> </c:forEach></p>
	<p>Para: <c:forEach items="${contratos}" var="contrato"><label><input type="checkbox" name="numeroContratoDestino" value="${contrato.numeroContrato}"/> ${contrato.numeroContrato}</label> </c:forEach></p>
	<p><button type="submit" name="acao" value="3">Substituir os contatos</button> <button type="submit" name="acao" value="4">Adicionar aos contatos</button></p>
</form>
